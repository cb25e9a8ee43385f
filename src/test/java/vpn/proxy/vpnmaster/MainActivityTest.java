/*
 * Drives MainActivity through Robolectric with the main looper advanced by hand, so posted work,
 * drawer motion and status broadcasts happen only when a test idles it. setUp grants the VPN
 * permission and builds a fresh activity for each test. The helpers find a row by adapter
 * position, read a TextView's text, and click then run pending tasks. The tests cover the drawer,
 * free and locked servers, the unlock countdown, connecting and reconnecting, and keeping the
 * choice across a restart and a rotation.
 */
package vpn.proxy.vpnmaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

import vpn.proxy.vpnmaster.service.BroadcastService;
import vpn.proxy.vpnmaster.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VPN screen: its drawer of servers, the unlock dialog and countdown, and the VPN panel
 * connecting through the OpenVPN stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // The VPN permission was granted before.
        ShadowVpnService.setPrepareResult(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so an off-screen position
        // gives null and this throws. Scroll to the row first, as the England test does.
        return ((RecyclerView) activity.findViewById(R.id.serverListRv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Running the main looper after the click lets posted work and broadcasts take effect
        // before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs a second of frames. Robolectric draws nothing, so the test makes the draw pass's
     * computeScroll call that moves the drawer.
     */
    private void settle() {
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void navbarButtonTogglesDrawer() {
        activity.findViewById(R.id.navbar_right).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        activity.findViewById(R.id.navbar_right).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void freeServerGoesToPanel() {
        // Opening without animation makes the drawer open at once, so only the close needs settle.
        drawer.openDrawer(Gravity.END, false);
        row(1).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals("Dubai", text(R.id.txt_countryname));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lockedServerAsksForAd() {
        // Position 5 is the first locked row, so the click opens the unlock dialog instead of
        // selecting.
        row(5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel starts no service and keeps the default server. Watching the ad below starts
        // BroadcastService and selects South Korea.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertEquals("Fast Server", text(R.id.txt_countryname));

        row(5).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnViewad).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(BroadcastService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("South Korea", text(R.id.txt_countryname));
    }

    @Test
    public void englandUsesItsOwnProfile() {
        ((RecyclerView) activity.findViewById(R.id.serverListRv)).scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        row(8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnViewad).performClick();
        // Read back from the same vpn_master file that SharedPreference writes, showing the
        // unlocked row saved its own profile name.
        assertEquals("England.ovpn", activity.getSharedPreferences("vpn_master", 0).getString("ovpn", null));
    }

    @Test
    public void countdownShowsUnlockedRowForADay() {
        row(6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnViewad).performClick();
        // The row is hidden by hand, so the test can see the countdown make it visible again.
        View unlocked = row(6);
        unlocked.setVisibility(View.GONE);
        // Robolectric only records startService, so the service is created here by hand to start
        // its ticks.
        Robolectric.buildService(BroadcastService.class).create();
        // After two seconds of ticks the row is visible again. After one more day the unlock has
        // run out and the row stays hidden.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, unlocked.getVisibility());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(View.GONE, unlocked.getVisibility());
    }

    @Test
    public void connectsAndDisconnectsTwoServers() {
        assertEquals("Fast Server", text(R.id.txt_countryname));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.vpnBtn).performClick();
        // Running one task stops at the CONNECTING status. Three more seconds bring CONNECTED and
        // a counter broadcast with duration 3 and no bytes in.
        shadowOf(activity.getMainLooper()).runOneTask();
        assertEquals("Connecting", text(R.id.txt_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingAnimation).getVisibility());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Connected", text(R.id.txt_status));
        assertEquals("Disconnect", text(R.id.vpnBtn));
        assertEquals("Connected to Fast Server", text(R.id.logTv));
        assertEquals("00:03", text(R.id.durationTv));
        assertEquals("Last packet 3 s ago", text(R.id.lastPacketReceiveTv));
        assertEquals("0 B", text(R.id.downloading_speed));
        click(activity.findViewById(R.id.vpnBtn));
        assertEquals("Disconnected", text(R.id.txt_status));
        assertEquals("Connect", text(R.id.vpnBtn));

        click(row(1));
        // Choosing a server while disconnected leaves the status alone; the next connect uses that
        // server's profile.
        assertEquals("Disconnected", text(R.id.txt_status));
        click(activity.findViewById(R.id.vpnBtn));
        assertEquals("Connected to Dubai", text(R.id.logTv));
        click(activity.findViewById(R.id.vpnBtn));
        assertEquals("Disconnected", text(R.id.txt_status));
    }

    @Test
    public void connectsOnlyWithVpnPermission() {
        // A non-null prepare result makes prepareVpn start the consent activity, whose result the
        // test then feeds back.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        click(activity.findViewById(R.id.vpnBtn));
        // A cancel leaves vpnStart false and shows the denial. RESULT_OK on the second try goes on
        // to connect.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("VPN permission denied", text(R.id.txt_status));
        assertEquals("Connect", text(R.id.vpnBtn));

        click(activity.findViewById(R.id.vpnBtn));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Connected", text(R.id.txt_status));
    }

    @Test
    public void newServerWhileConnectedReconnects() {
        click(activity.findViewById(R.id.vpnBtn));
        // Row 4 is the last free row. Choosing it while connected stops and restarts on India,
        // ending Connected.
        click(row(4));
        assertEquals("India", text(R.id.txt_countryname));
        assertEquals("Connected", text(R.id.txt_status));
        assertEquals("Connected to India", text(R.id.logTv));
    }

    @Test
    public void selectionIsKeptForNextStart() {
        click(row(1));
        // The full teardown and a new activity show that the choice comes from preferences, not
        // from memory that survived.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Dubai", text(R.id.txt_countryname));
    }

    @Test
    public void rotationKeepsOnePanel() {
        // Recreating must not add a second panel fragment. A count of one after the click, with
        // Dubai shown, means the choice reached the single panel.
        activity = controller.recreate().get();
        click(row(1));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("Dubai", text(R.id.txt_countryname));
    }

    @Test
    public void panelShowsBannerAndOpensBrowser() {
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAdlayout)).getChildAt(0) instanceof AdView);
        activity.findViewById(R.id.btnbrowser).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
