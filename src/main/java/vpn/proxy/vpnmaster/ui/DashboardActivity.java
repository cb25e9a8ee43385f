/*
 * Start screen that loads the dashboard layout and its ads, then wires five rows to actions: open
 * the VPN screen, rate, share, show the privacy policy, or list more apps. findViews must run
 * before clickListeners, because the listeners are set on the fields it fills.
 */
package vpn.proxy.vpnmaster.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import vpn.proxy.vpnmaster.CommonFunctions;
import vpn.proxy.vpnmaster.R;

public class DashboardActivity extends AppCompatActivity {
    Intent mIntent;
    LinearLayoutCompat btnVpn, btnMoreApps, btnShare, btnRateUs, btnPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dashboard);
        CommonFunctions.DisplayBanner(this);
        findViews();
        // Native and interstitial ads are prepared while the screen is built, and onResume
        // requests interstitials again each time the screen comes back.
        CommonFunctions.InitializeAdMobAdvancedNativeAds(this);
        CommonFunctions.loadInterstitialAd(this);
        clickListeners();
    }

    private void clickListeners() {
        // MainActivity is started first, and the interstitial is requested in the same tap right
        // after.
        btnVpn.setOnClickListener(v -> {
            mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
            CommonFunctions.showInterstitialAd(DashboardActivity.this);
        });
        btnRateUs.setOnClickListener(view -> {
            // The store details URI is built from this app's own package name, so it follows
            // whatever id the build has.
            mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(mIntent);
        });
        btnShare.setOnClickListener(view -> {
            // Any exception while building the share intent or starting the chooser is swallowed,
            // so a failed share leaves the screen as it was.
            try {
                mIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                String shareMessage = "Let me recommend you this application\n\n";
                shareMessage = shareMessage
                        + "https://play.google.com/store/apps/details?id="
                        + getPackageName();
                mIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(mIntent, "Choose one"));
            } catch (Exception e) {
            }
        });
        btnPolicy.setOnClickListener(view -> {
            mIntent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(mIntent);
        });
        btnMoreApps.setOnClickListener(view -> {
            // Opens a developer listing page in whichever app handles the web link.
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri
                    .parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
            startActivity(mIntent);
        });
    }

    private void findViews() {
        btnVpn = findViewById(R.id.btn_vpn);
        btnMoreApps = findViewById(R.id.btn_moreapps);
        btnShare = findViewById(R.id.btn_share);
        btnRateUs = findViewById(R.id.btn_rateus);
        btnPolicy = findViewById(R.id.btn_policy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both interstitial loaders run on every resume, including the first one after onCreate.
        CommonFunctions.loadInterstitial(this);
        CommonFunctions.loadInterstitialAd(this);
    }
}
