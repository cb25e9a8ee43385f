/*
 * A screen with no logic of its own: everything it shows comes from the ui_privacy_policy layout.
 */
package vpn.proxy.vpnmaster.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vpn.proxy.vpnmaster.R;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_privacy_policy);
    }
}
