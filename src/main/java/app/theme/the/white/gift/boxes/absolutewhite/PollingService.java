/*
 * When started, posts a Poller to a main-thread handler; the Poller checks once a second whether
 * the package saved under "homepkg" in main_prefs is installed. Once it is, the Poller opens the
 * promo screen and stops the service. A ServiceStopTask posted TIME_LIMIT later receives the same
 * poller. onDestroy clears every pending callback, so nothing runs after the service is gone.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.AppUtils;
import unnamed.IntentFactory;
import unnamed.ServiceBinderHelper;
import unnamed.ServiceStopTask;

/** Waits for the saved home package to be installed, then opens the promo screen again. */
public class PollingService extends Service {

    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    static final long TIME_LIMIT = 30 * 60 * 1000;
    final Handler handler = new Handler();
    private Poller poller;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while polling is already running does nothing, so only one poll loop and one
        // time limit exist at a time.
        if (poller == null) {
            poller = new Poller(this);
            handler.post(poller);
            handler.postDelayed(new ServiceStopTask(poller), TIME_LIMIT);
        }
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new stub.
        return new ServiceBinderHelper.Stub();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static class Poller implements Runnable {

        final PollingService service;

        Poller(PollingService service) {
            this.service = service;
        }

        @Override
        public void run() {
            // Re-reads the preference on every tick, so a value saved while polling is running is
            // picked up.
            if (IntentFactory.isInstalled(service,
                    service.getSharedPreferences("main_prefs", MODE_PRIVATE).getString("homepkg", null))) {
                AppUtils.launchPromoActivity(service);
                stop(this);
            } else {
                // Re-posts itself to run one second later. The loop ends only through stop or when
                // the handler's callbacks are cleared.
                service.handler.postDelayed(this, 1000);
            }
        }

        /**
         * Clears all callbacks, including the time-limit task, and clears the poller field so that
         * a later start builds a fresh poller. Only then does it stop the service.
         */
        public static void stop(Poller poller) {
            poller.service.handler.removeCallbacksAndMessages(null);
            poller.service.poller = null;
            poller.service.stopSelf();
        }
    }
}
