/*
 * Started service that runs one 24-hour countdown from onCreate. It broadcasts the remaining time
 * every second on COUNTDOWN_BR and sends one final broadcast when the countdown ends; MainActivity
 * starts it and listens for these broadcasts. Binding is not supported.
 */
package vpn.proxy.vpnmaster.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class BroadcastService extends Service {
    private final static String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "vpn.proxy.vpnmaster.countdown_br";
    /**
     * A single Intent is reused for every broadcast, so extras from earlier ticks stay on it;
     * after onFinish, countdown still holds the last tick's value.
     */
    Intent bi = new Intent(COUNTDOWN_BR);
    CountDownTimer cdt = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Starting timer...");
        // 86400000 ms is 24 hours, and ticks come every 1000 ms; the log divides by 1000, so
        // 86399500 ms logs as 86399.
        final long TimeDiff = 86400000;
        cdt = new CountDownTimer(TimeDiff, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                bi.putExtra("countdown", millisUntilFinished);
                bi.putExtra("TimeRemaining", true);
                sendBroadcast(bi);

            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
                bi.putExtra("TimeRemaining", false);
                sendBroadcast(bi);
            }
        };

        cdt.start();
    }

    @Override
    public void onDestroy() {
        // cdt is set in onCreate, which runs before onDestroy, and cancelling it stops further
        // broadcasts once the service is stopped.
        cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service again while it runs does not restart the countdown, because only
        // onCreate starts the timer.
        return super.onStartCommand(intent, flags, startId);
    }
}
