/*
 * Preference click listener that hands every click to WeatherSettingsActivity.handleClick for the
 * bound activity.
 */
package unnamed;

import android.preference.Preference;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;

public class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    final WeatherSettingsActivity activity;

    public PreferenceClickListener(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WeatherSettingsActivity.handleClick(this.activity);
        // Returning true marks the click as handled.
        return true;
    }
}
