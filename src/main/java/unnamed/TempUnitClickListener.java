/*
 * Clicking the temperature-unit preference toggles the unit between "C" and "F". It swaps the icon
 * to match the new unit and writes the unit through SettingsWriter.
 */
package unnamed;

import android.preference.Preference;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;
import app.theme.weather.R;

public class TempUnitClickListener implements Preference.OnPreferenceClickListener {
    final WeatherSettingsActivity activity;

    public TempUnitClickListener(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any current value other than "C", including null, switches the unit to "C".
        if ("C".equals(WeatherSettingsActivity.getTempUnit(this.activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WeatherSettingsActivity.setTempUnit(this.activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WeatherSettingsActivity.setTempUnit(this.activity, "C");
        }
        // The unit is read back after the toggle, so the new value is the one written.
        SettingsWriter.writeUnit(this.activity.getContentResolver(), WeatherSettingsActivity.getTempUnit(this.activity));
        return true;
    }
}
