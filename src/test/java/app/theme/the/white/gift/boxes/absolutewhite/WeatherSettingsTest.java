/*
 * Drives the widget configuration screen end to end: the activity is launched with a configure
 * intent for widget id 7, rows of its settings list are clicked, and the city picker that the
 * first row starts is built from the intent it started. Text, clicks and locations are then fed
 * into the picker. Each test starts a StubServer in setUp, whose start points the process's HTTP
 * proxy at it, and stops it in tearDown; stopping it mid-test gives the no-network path. Every
 * action that searches must be followed by settle, because results come through the picker's
 * worker and then the main thread. Outcomes are read from preference summaries, SettingsWriter
 * values, toasts and the activity result.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.theme.R;
import stubs.StubServer;
import unnamed.SettingsWriter;
import unnamed.ValueBroadcastReceiver;

@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {

    StubServer server;
    WeatherSettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // setup() runs the activity through create, start and resume so its list exists; the
        // widget id 7 given here is the one the first test expects back in the result intent.
        settings = Robolectric.buildActivity(WeatherSettingsActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
                .setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the settings row, as the user taps it; row 0 opens the city picker. */
    CityPickerDialog click(int row) {
        // getNextStartedActivity pops the intent the click started, or gives null for a row that
        // starts nothing, such as row 1 in the first test.
        shadowOf(settings.getListView()).performItemClick(row);
        Intent started = shadowOf(settings).getNextStartedActivity();
        // The picker is built from the exact intent the settings screen started, so it keeps
        // whatever extras that screen put on it.
        return started == null ? null : Robolectric.buildActivity(CityPickerDialog.class, started).setup().get();
    }

    /** Runs the main thread's due work, then waits for the picker's search thread. */
    void settle(CityPickerDialog picker) {
        // Advances the paused main clock by 500 ms so that work posted with a delay up to that
        // long runs before the worker is drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Drains the looper behind picker.worker, where work handed over from the main thread
        // waits.
        shadowOf(picker.worker.getLooper()).idle();
        // Idles the main thread once more so that results posted back from the worker reach the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configuresAWidgetEndToEnd() {
        CityPickerDialog picker = click(0);
        EditText search = picker.findViewById(R.id.search);
        // Two separate appends make two text changes ending in "on"; after settle, exactly one
        // city must be listed.
        search.append("o");
        search.append("n");
        settle(picker);
        ListView cities = picker.findViewById(R.id.cities);
        assertEquals(1, cities.getCount());
        assertEquals("London, GB", cities.getAdapter().getItem(0).toString());

        shadowOf(cities).performItemClick(0);
        settle(picker);
        assertTrue(picker.isFinishing());
        assertEquals("London", settings.findPreference("location").getSummary());
        // The city is stored as name and id joined by a comma, while the summary shows only the
        // name.
        assertEquals("London,2643743", SettingsWriter.read(settings.getContentResolver(), SettingsWriter.LOCATION));

        // Row 1 opens no picker, so the returned null is ignored; the click's effect is checked
        // only through the stored unit.
        click(1);
        assertEquals("F", SettingsWriter.read(settings.getContentResolver(), SettingsWriter.UNIT));
        // A configuration activity must finish with RESULT_OK and the same widget id for the
        // widget to be placed, so both are checked.
        settings.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(7, shadowOf(settings).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void leavingThePickerUnregistersTheReceiver() {
        CityPickerDialog picker = click(0);
        // Opening the picker must register a ValueBroadcastReceiver; finishing it and settling
        // must remove it again.
        assertTrue(registered());
        picker.finish();
        settle(picker);
        assertFalse(registered());
    }

    boolean registered() {
        // Looks through every receiver registered on the application for a ValueBroadcastReceiver,
        // whichever context registered it.
        return shadowOf(settings.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof ValueBroadcastReceiver);
    }

    /**
     * Enables the network provider, gives it a last known location at the given coordinates, taps
     * the my-location button and settles.
     */
    void locate(CityPickerDialog picker, double latitude, double longitude) {
        LocationManager locations = settings.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(SystemClock.elapsedRealtime());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        picker.findViewById(R.id.my_location).performClick();
        settle(picker);
    }

    @Test
    public void myLocationFillsTheCityOrToasts() {
        CityPickerDialog picker = click(0);
        // At 0,0 the test expects the server to return an empty list, and a no-data toast instead
        // of a city.
        locate(picker, 0, 0);
        assertEquals(settings.getString(R.string.weather_no_data), ShadowToast.getTextOfLatestToast());
        // At 48.9, 2.3 Paris is expected, and it is stored with its id just as a city picked from
        // the list would be.
        locate(picker, 48.9, 2.3);
        assertEquals("Paris", settings.findPreference("location").getSummary());
        assertEquals("Paris,2988507", SettingsWriter.read(settings.getContentResolver(), SettingsWriter.LOCATION));

        // With the server stopped, the request cannot connect, which must give the no-network
        // toast rather than the no-data one.
        server.stop();
        locate(picker, 48.9, 2.3);
        assertEquals(settings.getString(R.string.weather_no_network), ShadowToast.getTextOfLatestToast());
    }
}
