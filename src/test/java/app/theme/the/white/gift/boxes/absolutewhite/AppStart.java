/*
 * A single Robolectric run that drives the app end to end. It starts the launcher activity against
 * a StubServer and waits for the promo dialog. It then places two weather widgets, sends the
 * update service's started intents into one service instance, and prints what each widget shows.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import app.theme.R;
import stubs.StubServer;
import unnamed.PopupDialog;
import unnamed.SettingsWriter;

/** Starts the app in Robolectric against the stand-in server: mvn -B -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Polls up to 100 times, 20 ms apart, about two seconds in all, idling the main looper so
        // responses posted there are handled.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PopupDialog dialog = PromoActivity.getDialog(promo);
        System.out.println("Promo screen: " + dialog.text.getText() + " [" + dialog.button.getText() + "]");

        // The launcher places one widget of each kind; its configure screen has set the city.
        SettingsWriter.writeLocation(app.getContentResolver(), "London");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int small = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
        int large = widgets.createWidget(WeatherWidgetProvider2.class, R.layout.weather_widget);
        ServiceController<WidgetUpdateService> service = null;
        // Three rounds catch service starts that appear only after earlier commands have run. One
        // controller is reused, so every start reaches the same service, with the round number as
        // its start id.
        for (int round = 0; round < 3; round++) {
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(WidgetUpdateService.class.getName())) {
                    service = service != null ? service : Robolectric.buildService(WidgetUpdateService.class, started).create();
                    service.startCommand(0, round);
                }
            }
            // Waits on an empty task submitted to worker, then idles the main looper so that
            // results posted back from that work reach the widgets.
            WidgetUpdateService.worker.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int id : new int[] {small, large}) {
            StringBuilder shown = new StringBuilder("Widget " + id + ":");
            for (int view : new int[] {R.id.city, R.id.temperature, R.id.condition, R.id.forecast}) {
                // Reads each widget's current views in the order city, temperature, condition,
                // forecast.
                shown.append(' ').append(((TextView) widgets.getViewFor(id).findViewById(view)).getText());
            }
            System.out.println(shown);
        }
        server.stop();
    }
}
