/*
 * Exercises the home-screen widget update path. Widgets are created in ShadowAppWidgetManager for
 * both providers and settings are written with SettingsWriter. settle then runs whatever
 * WidgetUpdateService starts were queued, waits for WidgetUpdateService.worker and drains the main
 * looper, and only then is the text each widget last received read back. One ServiceController is
 * kept across settle calls in a test, so later startCommand calls reach the same service instance.
 * StubServer logs each path and query in its static requests list, which outlives server instances
 * and is therefore cleared in setUp.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import app.theme.R;
import stubs.StubServer;
import unnamed.CurrentWeatherWidgetListener2;
import unnamed.SettingsWriter;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Null until the first started service intent is seen in a test; JUnit makes a fresh instance
     * per test, so every test builds its own service.
     */
    ServiceController<WidgetUpdateService> service;
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        StubServer.requests.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the started update services, then waits for the worker and the main thread. */
    void settle() throws Exception {
        // Runs four rounds so that service starts queued by work from an earlier round are still
        // handled; starts queued after the fourth round are left pending.
        for (int i = 0; i < 4; i++) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (service == null) {
                    service = Robolectric.buildService(WidgetUpdateService.class, started).create();
                }
                // The round number serves as the start id; the tests that call startCommand
                // directly pass 9 instead.
                service.startCommand(0, i);
            }
            // Blocks on the future of an empty task; when the worker runs tasks in order, all work
            // queued before it has finished by then.
            WidgetUpdateService.worker.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    String text(int widget, int view) {
        // getViewFor gives the view last applied to that widget id, so the text is whatever the
        // latest update set.
        return ((TextView) widgets.getViewFor(widget).findViewById(view)).getText().toString();
    }

    @Test
    public void placedWidgetsShowTheCityInTheChosenUnit() throws Exception {
        SettingsWriter.writeLocation(app.getContentResolver(), "London,2643743");
        int small = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
        int large = widgets.createWidget(WeatherWidgetProvider2.class, R.layout.weather_widget);
        settle();
        for (int widget : new int[] {small, large}) {
            assertEquals("London", text(widget, R.id.city));
            assertEquals("12°C", text(widget, R.id.temperature));
            // Expects the minimum and maximum of two days, each followed by the unit, with the
            // days separated by two spaces.
            assertEquals("9/15°C  7/13°C", text(widget, R.id.forecast));
        }

        // Changing only the unit must refresh both widgets: 12 °C becomes 12 × 9 / 5 + 32 = 53.6,
        // which is shown as 54°F.
        SettingsWriter.writeUnit(app.getContentResolver(), "F");
        settle();
        assertEquals("54°F", text(small, R.id.temperature));
        assertEquals("54°F", text(large, R.id.temperature));
    }

    @Test
    public void unknownCityAndStoppedServerShowNoData() throws Exception {
        // A name that the city table lacks must show the no-data text in the city field.
        SettingsWriter.writeLocation(app.getContentResolver(), "Atlantis");
        int small = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
        settle();
        assertEquals(app.getString(R.string.weather_no_data), text(small, R.id.city));

        // A name without an id is still resolved on the next settle.
        SettingsWriter.writeLocation(app.getContentResolver(), "Paris");
        settle();
        assertEquals("Paris", text(small, R.id.city));
        // With the server stopped, a direct start on the same service makes a refresh that fails,
        // and the widget falls back to no data.
        server.stop();
        service.startCommand(0, 9);
        settle();
        assertEquals(app.getString(R.string.weather_no_data), text(small, R.id.city));
    }

    @Test
    public void largeWidgetStoresTheCityIdAndSearchesOnce() throws Exception {
        SettingsWriter.writeLocation(app.getContentResolver(), "berlin");
        int large = widgets.createWidget(WeatherWidgetProvider2.class, R.layout.weather_widget);
        settle();
        // The large widget keeps the name as it was typed, lowercase, and appends the id it found,
        // while the display uses the server's "Berlin".
        assertEquals("berlin,2950159", SettingsWriter.read(app.getContentResolver(), SettingsWriter.LOCATION));
        assertEquals("Berlin", text(large, R.id.city));

        StubServer.requests.clear();
        service.startCommand(0, 9);
        settle();
        // With the id stored, the next refresh must make no /find search but still make some
        // request; the message lists the requests if this fails.
        assertTrue(StubServer.requests.toString(), StubServer.requests.stream().noneMatch(r -> r.contains("/find")));
        assertFalse(StubServer.requests.isEmpty());

        // Calls the listener directly, without settle, and the error must reach the large widget
        // at once.
        new CurrentWeatherWidgetListener2(app).onConnectionError(new IOException());
        assertEquals(app.getString(R.string.weather_no_data), text(large, R.id.city));
    }

    @Test
    public void lastWidgetRemovedCancelsTheAlarm() throws Exception {
        SettingsWriter.writeSetting(app.getContentResolver(), "30");
        SettingsWriter.writeLocation(app.getContentResolver(), "Tokyo,1850147");
        int small = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
        settle();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // A setting of "30" is expected to give a repeating alarm of 30 × 60000 = 1,800,000 ms.
        assertEquals(30 * 60000, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());

        ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        // The DISABLED broadcast goes straight to a new provider instance, and the alarm must be
        // gone after settle.
        new WeatherWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        settle();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
