/*
 * Each test starts DashboardActivity fully and observes it through Robolectric's shadow: clicks
 * are performed directly, and the intent each one starts is taken from the shadow's queue. The
 * tests check the banner; the store, share and developer links; the policy screen's text; and that
 * the VPN button both opens MainActivity and plays a Unity interstitial.
 */
package vpn.proxy.vpnmaster;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import vpn.proxy.vpnmaster.listener.UnityAdsListener;
import vpn.proxy.vpnmaster.ui.DashboardActivity;
import vpn.proxy.vpnmaster.ui.MainActivity;
import vpn.proxy.vpnmaster.ui.PrivacyPolicyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's buttons, the privacy policy screen and the Unity interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DashboardActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click's intent is read once.
     * It is null when the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirPages() {
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAdlayout)).getChildAt(0) instanceof AdView);
        Intent rate = click(R.id.btn_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=vpn.proxy.vpnmaster", rate.getDataString());

        // The share button starts a chooser, so the shared intent is the chooser's EXTRA_INTENT
        // extra.
        Intent share = click(R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=vpn.proxy.vpnmaster"));

        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio",
                click(R.id.btn_moreapps).getDataString());
    }

    @Test
    public void policyButtonShowsPolicy() {
        Intent policy = click(R.id.btn_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy intent is used to build the screen, as Android would launch it.
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) screen.findViewById(R.id.policyTv)).getText().toString());
    }

    @Test
    public void vpnButtonOpensVpnScreenThenUnityInterstitial() {
        List<UnityAds.FinishState> finished = new ArrayList<>();
        // Initializing here installs a recording listener before the click.
        // CommonFunctions.loadInterstitial then keeps this listener, since it initializes only
        // when UnityAds is not yet initialized.
        UnityAds.initialize(activity, Constant.UNITY_GAME_ID, new UnityAdsListener(activity) {
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                finished.add(finishState);
                super.onUnityAdsFinish(placementId, finishState);
            }
        });

        Intent vpn = click(R.id.btn_vpn);
        assertEquals(MainActivity.class.getName(), vpn.getComponent().getClassName());
        // A single COMPLETED entry means exactly one interstitial played during the click.
        assertEquals("[COMPLETED]", finished.toString());
        // Showing removes readiness, so a ready placement afterwards means it was loaded again
        // after being shown.
        assertTrue(UnityAds.isReady(Constant.UNITY_INTERSTITIAL_ID));
    }
}
