/*
 * Builds the weather preference screen from R.xml.weather_settings and wires each preference to a
 * listener that reaches back here through the static helpers. The temperature unit is read once at
 * creation from the SettingsWriter store and kept in tempUnit for the unit listener. A receiver
 * for "set_automatic_value" broadcasts is registered in onCreate and unregistered in onDestroy.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.appwidget.AppWidgetManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.R;
import app.theme.weather.pref.WeatherLocationPreference;

import unnamed.ConfirmClickListener;
import unnamed.PreferenceChangeListener;
import unnamed.PreferenceClickListener;
import unnamed.SettingsReceiver;
import unnamed.SettingsWriter;
import unnamed.TempUnitClickListener;
import unnamed.ToastPreferenceClickListener;

/**
 * Configures the weather widgets (city, temperature unit, update frequency); confirm returns the
 * widget's id to the launcher.
 */
public class WeatherSettingsActivity extends PreferenceActivity {

    private String tempUnit;
    private WeatherLocationPreference location;
    private SettingsReceiver receiver;

    public static int getWidgetId(WeatherSettingsActivity activity) {
        // Falls back to 0 when the launching intent carries no widget id.
        return activity.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
    }

    public static String getTempUnit(WeatherSettingsActivity activity) {
        return activity.tempUnit;
    }

    public static void setTempUnit(WeatherSettingsActivity activity, String unit) {
        activity.tempUnit = unit;
    }

    /** The city found at the device's location; CitySelectListener has stored it already. */
    public static void setAutomaticValue(WeatherSettingsActivity activity, String value) {
        activity.location.setSummary(value);
    }

    /** Refreshes the widgets now. */
    public static void handleClick(WeatherSettingsActivity activity) {
        WidgetUpdateService.update(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_settings);
        addPreferencesFromResource(R.xml.weather_settings);
        // Anything other than exactly "F", including no stored value, is treated as Celsius.
        tempUnit = "F".equals(SettingsWriter.read(getContentResolver(), SettingsWriter.UNIT)) ? "F" : "C";
        PreferenceChangeListener changeListener = new PreferenceChangeListener(this);
        location = (WeatherLocationPreference) findPreference("location");
        location.setOnPreferenceChangeListener(changeListener);
        // The initial summary is derived from the stored location value.
        location.setSummary(WeatherLocationPreference.getSummary(this,
                SettingsWriter.read(getContentResolver(), SettingsWriter.LOCATION)));
        findPreference("sync_frequency").setOnPreferenceChangeListener(changeListener);
        Preference unit = findPreference("temp_unit");
        // The icon is chosen once here from tempUnit. TempUnitClickListener receives the activity,
        // so it can change it later.
        unit.setIcon("F".equals(tempUnit) ? R.drawable.temp_unit_f : R.drawable.temp_unit_c);
        unit.setOnPreferenceClickListener(new TempUnitClickListener(this));
        findPreference("refresh").setOnPreferenceClickListener(new PreferenceClickListener(this));
        findPreference("about").setOnPreferenceClickListener(new ToastPreferenceClickListener(this));
        findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
        receiver = new SettingsReceiver(this);
        // Paired with unregisterReceiver in onDestroy. A receiver left registered after destroy
        // would keep the activity alive.
        registerReceiver(receiver, new IntentFilter("set_automatic_value"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
