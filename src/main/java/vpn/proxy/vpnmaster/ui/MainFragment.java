/*
 * Shows the selected server and drives the OpenVPN engine from one button. The button stops the
 * engine when vpnStart is set; otherwise it asks for the VPN permission and starts the engine with
 * the server's asset profile. vpnStart changes only through status broadcasts, via setStatus. The
 * receiver lives from onCreateView to onDestroyView, so the binding it writes to always exists
 * while it runs. newServer saves a new choice and reconnects if a connection is up or being made.
 */
package vpn.proxy.vpnmaster.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import de.blinkt.openvpn.OpenVpnApi;
import vpn.proxy.vpnmaster.CommonFunctions;
import vpn.proxy.vpnmaster.R;
import vpn.proxy.vpnmaster.SharedPreference;
import vpn.proxy.vpnmaster.databinding.MainFragmentBinding;
import vpn.proxy.vpnmaster.interfaces.ChangeServer;
import vpn.proxy.vpnmaster.model.Server;

/**
 * The VPN panel: shows the selected server and connects to it through the OpenVPN engine, whose
 * status broadcasts it follows while its view is up.
 */
public class MainFragment extends Fragment implements ChangeServer {
    private static final int VPN_PERMISSION = 1;
    private MainFragmentBinding binding;
    private SharedPreference preference;
    private Server server;
    /**
     * True while the last status was CONNECTING or CONNECTED. It is false until the first status
     * arrives, so the button starts by connecting.
     */
    private boolean vpnStart;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra("state");
            // Broadcasts with a state carry state and log. Those without carry the traffic
            // counters, each read with 0 as the default when missing.
            if (state != null) {
                setStatus(state);
                binding.logTv.setText(intent.getStringExtra("log"));
            } else {
                // formatElapsedTime takes seconds: 3 gives 00:03.
                binding.durationTv.setText(DateUtils.formatElapsedTime(intent.getLongExtra("duration", 0)));
                binding.lastPacketReceiveTv.setText(getString(R.string.last_packet, intent.getLongExtra("lastPacketReceive", 0)));
                // formatFileSize shows a byte count, 0 giving 0 B; the value is shown as received,
                // and no rate is computed here.
                binding.downloadingSpeed.setText(Formatter.formatFileSize(context, intent.getLongExtra("byteIn", 0)));
                binding.uploadingSpeed.setText(Formatter.formatFileSize(context, intent.getLongExtra("byteOut", 0)));
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainFragmentBinding.inflate(inflater, container, false);
        preference = new SharedPreference(requireContext());
        // server must be set here because startVpn reads it. Before any choice is saved, this is
        // the default server.
        showServer(preference.getServer());
        binding.vpnBtn.setOnClickListener(v -> {
            if (vpnStart) {
                // Stopping does not clear vpnStart here; it changes when the DISCONNECTED
                // broadcast arrives.
                OpenVpnApi.stop(requireContext());
            } else {
                prepareVpn();
            }
        });
        binding.btnbrowser.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))));
        // Registered on the context rather than the fragment, so onDestroyView must unregister it
        // before the binding goes.
        requireContext().registerReceiver(receiver, new IntentFilter(OpenVpnApi.ACTION_STATUS));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonFunctions.DisplayBanner(requireActivity());
    }

    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void newServer(Server server) {
        showServer(server);
        preference.saveServer(server);
        // Stopping then starting moves a live or pending connection to the new server. When
        // disconnected, only the choice changes.
        if (vpnStart) {
            OpenVpnApi.stop(requireContext());
            startVpn();
        }
    }

    private void showServer(Server server) {
        this.server = server;
        binding.txtCountryname.setText(server.getCountry());
        binding.selectedServerIcon.setImageURI(Uri.parse(server.getFlagUrl()));
    }

    /**
     * Asks Android for the VPN permission first when it has not been granted yet.
     */
    private void prepareVpn() {
        // prepare gives null when this app already holds the permission; otherwise it gives the
        // system consent activity to start.
        Intent intent = VpnService.prepare(requireContext());
        if (intent != null) {
            startActivityForResult(intent, VPN_PERMISSION);
        } else {
            startVpn();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request's result lands here. RESULT_OK starts the VPN, and anything else shows
        // permission denied.
        if (resultCode == Activity.RESULT_OK) {
            startVpn();
        } else {
            binding.txtStatus.setText(R.string.permission_denied);
        }
    }

    private void startVpn() {
        // The .ovpn asset is read whole. A missing asset throws IOException, whose text goes to
        // the log view instead of starting.
        try (InputStream in = requireContext().getAssets().open(server.getOvpn())) {
            // The \A delimiter matches only the input's start, so next returns the whole stream as
            // one token.
            String profile = new Scanner(in).useDelimiter("\\A").next();
            OpenVpnApi.startVpn(requireContext(), profile, server.getCountry(),
                    server.getOvpnUserName(), server.getOvpnUserPassword());
        } catch (IOException e) {
            binding.logTv.setText(e.toString());
        }
    }

    private void setStatus(String state) {
        // Only CONNECTING and CONNECTED count as active. Any other state, known or not, turns the
        // button back to connect, and an unnamed state shows connection failed.
        vpnStart = state.equals(OpenVpnApi.CONNECTING) || state.equals(OpenVpnApi.CONNECTED);
        binding.vpnBtn.setText(vpnStart ? R.string.disconnect : R.string.connect);
        binding.loadingAnimation.setVisibility(state.equals(OpenVpnApi.CONNECTING) ? View.VISIBLE : View.GONE);
        switch (state) {
            case OpenVpnApi.CONNECTING:
                binding.txtStatus.setText(R.string.connecting);
                break;
            case OpenVpnApi.CONNECTED:
                binding.txtStatus.setText(R.string.connected);
                break;
            case OpenVpnApi.DISCONNECTED:
                binding.txtStatus.setText(R.string.disconnected);
                break;
            default:
                binding.txtStatus.setText(R.string.connection_failed);
        }
    }
}
