/*
 * Started through update, this service counts the placed widgets of both providers on every start
 * and hands the result to a boolean callback. The callbacks built in onCreate watch the unit and
 * location settings through the content resolver and report to listener classes, which call the
 * static helpers here. updateWidgets queues both providers' lookups on one shared worker thread.
 * enableUpdates and disableUpdates set or cancel a repeating alarm that starts this service again.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ServiceActionCallback;
import unnamed.ServiceActionListener;
import unnamed.ServiceBooleanCallback;
import unnamed.ServiceBooleanListener;
import unnamed.ServiceIntCallback;
import unnamed.ServiceIntListener;
import unnamed.SettingsWriter;

/**
 * Keeps the weather widgets fresh: on each start it checks whether a widget is placed, redraws
 * when the unit or location setting changes, and repeats from an alarm.
 */
public class WidgetUpdateService extends Service {

    /** One worker runs the widgets' network lookups in order. */
    static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * unit and location are content observers and are unregistered in onDestroy; placed is not.
     */
    private ServiceBooleanCallback placed;
    private ServiceIntCallback unit;
    private ServiceActionCallback location;

    public static void update(Context ctx) {
        // Every call reaches onStartCommand, whether or not the service is already running.
        ctx.startService(new Intent(ctx, WidgetUpdateService.class));
    }

    public static void updateWidgets(WidgetUpdateService service) {
        // Runs the small widget's lookup, then the large widget's, in that order on the single
        // worker. The service is the Context both lookups use.
        worker.execute(() -> {
            new WeatherWidgetProvider().lookup(service);
            new WeatherWidgetProvider2().lookup(service);
        });
    }

    public static void enableUpdates(WidgetUpdateService service) {
        String minutes = SettingsWriter.read(service.getContentResolver(), SettingsWriter.SYNC_FREQUENCY);
        // A missing value or "-1" means no automatic updates, and any existing alarm is cancelled.
        if (minutes == null || "-1".equals(minutes)) {
            disableUpdates(service);
        } else {
            // Converts minutes to milliseconds: "30" gives 30 × 60000 = 1,800,000 ms. The first
            // alarm is one interval from now. A value that is not a whole number makes parseLong
            // throw NumberFormatException.
            long interval = Long.parseLong(minutes) * 60000;
            // ELAPSED_REALTIME does not wake the device, so a due alarm waits until the device is
            // awake. The inexact schedule lets the system batch it with other alarms.
            alarms(service).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + interval, interval, alarmIntent(service));
        }
    }

    public static void disableUpdates(WidgetUpdateService service) {
        // cancel matches the alarm because alarmIntent builds an equal PendingIntent.
        alarms(service).cancel(alarmIntent(service));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        placed = new ServiceBooleanCallback(new ServiceBooleanListener(this));
        unit = new ServiceIntCallback(getContentResolver(), new ServiceIntListener(this));
        location = new ServiceActionCallback(getContentResolver(), new ServiceActionListener(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // True when at least one widget of either kind is placed: 0 small plus 2 large gives 2,
        // which is greater than 0.
        placed.setValue(manager.getAppWidgetIds(new ComponentName(this, WeatherWidgetProvider.class)).length
                + manager.getAppWidgetIds(new ComponentName(this, WeatherWidgetProvider2.class)).length > 0);
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(unit);
        getContentResolver().unregisterContentObserver(location);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static AlarmManager alarms(Context ctx) {
        return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent alarmIntent(Context ctx) {
        // Request code 0 and the same intent every time, so enabling and cancelling address the
        // same alarm.
        return PendingIntent.getService(ctx, 0, new Intent(ctx, WidgetUpdateService.class), 0);
    }
}
