/*
 * Stores the selected server as five string entries in the private vpn_master preferences file and
 * rebuilds a Server from them, so a choice survives a restart.
 */
package vpn.proxy.vpnmaster;

import android.content.Context;
import android.content.SharedPreferences;

import vpn.proxy.vpnmaster.model.Server;

import static vpn.proxy.vpnmaster.Constant.PASSWORD;
import static vpn.proxy.vpnmaster.Constant.USERNAME;

/**
 * Keeps the selected server in the app's SharedPreferences.
 */
public class SharedPreference {
    private final SharedPreferences preferences;

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences("vpn_master", Context.MODE_PRIVATE);
    }

    public void saveServer(Server server) {
        // apply writes in the background. Each key is overwritten, so saving twice keeps only the
        // later server.
        preferences.edit()
                .putString("country", server.getCountry())
                .putString("flagUrl", server.getFlagUrl())
                .putString("ovpn", server.getOvpn())
                .putString("ovpnUserName", server.getOvpnUserName())
                .putString("ovpnUserPassword", server.getOvpnUserPassword())
                .apply();
    }

    /**
     * Before any choice is saved this is Fast Server, the first entry of MainActivity's list.
     */
    public Server getServer() {
        // Each field falls back on its own default, so a file holding only some keys mixes saved
        // values with the Fast Server defaults.
        return new Server(
                preferences.getString("country", "Fast Server"),
                preferences.getString("flagUrl", Utils.getImgURL(R.drawable.fast_server)),
                preferences.getString("ovpn", "Canada.ovpn"),
                preferences.getString("ovpnUserName", USERNAME),
                preferences.getString("ovpnUserPassword", PASSWORD));
    }
}
