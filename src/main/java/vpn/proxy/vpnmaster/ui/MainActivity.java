/*
 * Hosts the VPN screen: a MainFragment in the container, a toolbar, and an end-side drawer that
 * lists a fixed set of servers. A row tap closes the drawer and passes the chosen Server to the
 * fragment through ChangeServer. A locked-row tap stores the row view in the static myView and
 * shows a dialog whose confirm button starts BroadcastService before switching the server. While
 * the activity is resumed, a receiver takes the service's countdown broadcasts and shows or hides
 * myView according to the TimeRemaining flag.
 */
package vpn.proxy.vpnmaster.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import vpn.proxy.vpnmaster.CommonFunctions;
import vpn.proxy.vpnmaster.R;
import vpn.proxy.vpnmaster.SharedPreference;
import vpn.proxy.vpnmaster.adapter.ServerListRVAdapter;
import vpn.proxy.vpnmaster.interfaces.ChangeServer;
import vpn.proxy.vpnmaster.interfaces.NavItemClickListener;
import vpn.proxy.vpnmaster.model.Server;
import vpn.proxy.vpnmaster.service.BroadcastService;

import static vpn.proxy.vpnmaster.Constant.PASSWORD;
import static vpn.proxy.vpnmaster.Constant.USERNAME;
import static vpn.proxy.vpnmaster.Utils.getImgURL;

public class MainActivity extends AppCompatActivity implements NavItemClickListener {
    private DrawerLayout drawer;
    private RecyclerView recyclerView;
    private SharedPreference session;
    private Fragment fragment;
    private FragmentTransaction transaction;
    private ArrayList<Server> serverLists;
    private ChangeServer changeServer;
    private ServerListRVAdapter serverListRVAdapter;
    /**
     * Row view from the latest unLockServerClicked. Countdown broadcasts toggle its visibility,
     * and it stays null until a locked row is tapped and again once this activity is destroyed.
     */
    public static View myView;
    /**
     * A receiver registered with registerReceiver and no handler runs on the main thread, so
     * updateGUI can change view visibility directly.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            updateGUI(intent, myView);
        }
    };

    public MainActivity() {
        // Opened once per instance; initializeAll commits it at most once, and only when the
        // fragment is not yet added.
        transaction = getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_main);
        initializeAll();
    }

    private void initializeAll() {
        drawer = findViewById(R.id.drawer_layout);
        session = new SharedPreference(this);
        // After a rotation the restored fragment stays the one shown, so no second one is added.
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new MainFragment();
        }
        recyclerView = findViewById(R.id.serverListRv);
        // The drawer list keeps up to 30 row views cached and assumes adapter changes never alter
        // its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serverLists = getServerList();
        // The cast holds because fragment is the MainFragment created or restored above. It throws
        // ClassCastException if MainFragment stops implementing ChangeServer.
        changeServer = (ChangeServer) fragment;
        ImageButton navbarRight = findViewById(R.id.navbar_right);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is registered as a drawer listener so it hears open and close events.
        drawer.addDrawerListener(toggle);

        navbarRight.setOnClickListener(view -> toggleDrawer());
        // A restored fragment is already added, and adding it twice throws IllegalStateException,
        // so only a newly created one goes into the container.
        if (!fragment.isAdded()) {
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
        if (serverLists != null) {
            // The adapter is given this activity, which implements NavItemClickListener.
            serverListRVAdapter = new ServerListRVAdapter(serverLists, this);
            recyclerView.setAdapter(serverListRVAdapter);
        }
    }

    /**
     * Closes the end-side drawer when it is open and opens it when it is closed.
     */
    public void toggleDrawer() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            drawer.openDrawer(Gravity.END);
        }
    }

    /**
     * List order is the position contract: clickedItem and showAdDialog index this list directly,
     * so position 1 is Dubai and 12 is netherlands. Every entry uses the same USERNAME and
     * PASSWORD constants. The first row's label differs from its config file (Fast Server,
     * Canada.ovpn), and England and London share one image.
     */
    private ArrayList getServerList() {
        ArrayList<Server> serverArrayList = new ArrayList<>();
        serverArrayList.add(new Server("Fast Server", getImgURL(R.drawable.fast_server), "Canada.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("Dubai", getImgURL(R.drawable.dubai), "Dubai.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("Singapore", getImgURL(R.drawable.singapore), "Singapore.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("Japan", getImgURL(R.drawable.japan), "Japan.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("India", getImgURL(R.drawable.india), "India.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("South Korea", getImgURL(R.drawable.korea), "Korea.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("USA", getImgURL(R.drawable.usa), "US.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("France", getImgURL(R.drawable.france), "France.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("England", getImgURL(R.drawable.england), "England.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("London", getImgURL(R.drawable.england), "London.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("Germany", getImgURL(R.drawable.germany), "Germany.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("Ireland", getImgURL(R.drawable.ireland), "Ireland.ovpn", USERNAME, PASSWORD));
        serverArrayList.add(new Server("netherlands", getImgURL(R.drawable.netherland), "netherlands.ovpn", USERNAME, PASSWORD));

        return serverArrayList;
    }

    @Override
    public void clickedItem(int position) {
        // The row was tapped inside the open drawer, so this closes it; the server at that
        // position then goes to the fragment. A position outside 0..12 throws
        // IndexOutOfBoundsException.
        toggleDrawer();
        changeServer.newServer(serverLists.get(position));
    }

    @Override
    public void unLockServerClicked(final int position, View view) {
        // The row view is saved in the static field before the dialog opens, so later countdown
        // broadcasts can toggle it.
        myView = view;
        showAdDialog(position);
    }

    /**
     * position is captured by the confirm button's lambda, so the server switch uses the row that
     * opened the dialog.
     */
    private void showAdDialog(int position) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnViewad = dialog.findViewById(R.id.btnViewad);
        // Closes the drawer behind the dialog; toggleDrawer would open it instead if it were
        // already closed.
        toggleDrawer();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnViewad.setOnClickListener(v -> {
            // The service starts its countdown in onCreate, so confirming again while it still
            // runs does not restart the timer.
            MainActivity.this.startService(new Intent(MainActivity.this, BroadcastService.class));
            dialog.dismiss();
            changeServer.newServer(serverLists.get(position));
        });
        // This later call overrides the true set above, so taps outside the dialog do not dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(br);
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(br);
        } catch (Exception e) {
            // Receiver was probably already stopped in onPause()
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stopping the service ends its countdown through the service's onDestroy, and clearing
        // the static field stops it from keeping a row view of a destroyed activity.
        stopService(new Intent(this, BroadcastService.class));
        myView = null;
        super.onDestroy();
    }

    /**
     * Acts on MainActivity.myView. TimeRemaining is true on every tick, which makes the view
     * VISIBLE, and false on the finishing broadcast, which makes it GONE; a missing flag also
     * counts as false. Nothing happens while myView is null.
     */
    private void updateGUI(Intent intent, View myView) {
        // An intent with no extras leaves the view unchanged.
        if (intent.getExtras() != null) {
            intent.getLongExtra("countdown", 0);
            boolean timeRemaining = intent.getBooleanExtra("TimeRemaining", false);

            Log.e("TimeRemaining:",""+timeRemaining);
            if (!timeRemaining) {
                if (MainActivity.myView != null)
                    MainActivity.myView.setVisibility(View.GONE);
            } else {
                if (MainActivity.myView != null)
                    MainActivity.myView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers the receiver once, and onPause undoes that registration, so the
        // register and unregister calls stay paired across foreground cycles.
        registerReceiver(br, new IntentFilter(BroadcastService.COUNTDOWN_BR));
        Log.i("TAGRegistered", "Registered broacast receiver");
        // Interstitial and rewarded-video ads are requested again on every resume.
        CommonFunctions.loadInterstitial(this);
        CommonFunctions.loadRewardedVideoAd(this);
    }


}
