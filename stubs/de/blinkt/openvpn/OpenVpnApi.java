// Stand-in for the OpenVPN for Android engine, which no registry serves. It builds no tunnel and
// opens no socket: it checks the profile and broadcasts the engine's states and, once a second
// while up, its counters. No packet passes, so the byte counts stay 0.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks only for a remote line and, under auth-user-pass, both credentials, then broadcasts
 * CONNECTED on the next main-loop turn without reaching a server, where the real engine reports it
 * only once the tunnel is up.
 */
public class OpenVpnApi {
    public static final String ACTION_STATUS = "de.blinkt.openvpn.STATUS";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String ERROR = "ERROR";

    private static Handler handler;

    public static void startVpn(Context context, String profile, String name, String userName, String password) {
        Context app = context.getApplicationContext();
        cancel();
        if (!Pattern.compile("(?m)^\\s*remote\\s+\\S+").matcher(profile).find()) {
            send(app, ERROR, "The profile of " + name + " has no remote line");
            return;
        }
        if (Pattern.compile("(?m)^\\s*auth-user-pass\\b").matcher(profile).find()
                && (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password))) {
            send(app, ERROR, name + " needs a user name and password");
            return;
        }
        send(app, CONNECTING, "Connecting to " + name);
        handler = new Handler(Looper.getMainLooper());
        handler.post(() -> send(app, CONNECTED, "Connected to " + name));
        handler.postDelayed(new Runnable() {
            long seconds = 1;

            @Override
            public void run() {
                app.sendBroadcast(new Intent(ACTION_STATUS)
                        .putExtra("duration", seconds)
                        // With no packet since connecting, the last one is as old as the connection.
                        .putExtra("lastPacketReceive", seconds)
                        .putExtra("byteIn", 0L)
                        .putExtra("byteOut", 0L));
                seconds++;
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    public static void stop(Context context) {
        cancel();
        send(context.getApplicationContext(), DISCONNECTED, "Disconnected");
    }

    private static void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static void send(Context context, String state, String log) {
        context.sendBroadcast(new Intent(ACTION_STATUS).putExtra("state", state).putExtra("log", log));
    }
}
