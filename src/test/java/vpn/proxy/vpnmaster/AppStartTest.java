/*
 * Finds the launcher activity through the package manager rather than naming it, so the test
 * follows whatever the manifest declares. Each listed button is a ViewGroup whose first child is
 * the label TextView. The five labels are collected in order and compared with one fixed string.
 */
package vpn.proxy.vpnmaster;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The host's part: starts the manifest's launcher activity as Android would (created, started,
 * resumed) and prints the words on its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsDashboard() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("vpn.proxy.vpnmaster");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        List<CharSequence> words = new ArrayList<>();
        for (int id : new int[]{R.id.btn_vpn, R.id.btn_moreapps, R.id.btn_share, R.id.btn_rateus, R.id.btn_policy}) {
            words.add(((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText());
        }
        System.out.println(launcher.getSimpleName() + " shows: " + words);
        assertEquals("[VPN, More apps, Share, Rate us, Privacy policy]", words.toString());
    }
}
