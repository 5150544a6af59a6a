/*
 * Change listener for WeatherSettingsActivity's preferences. It updates each changed preference's
 * summary. For list and location preferences it also writes the new value through SettingsWriter.
 * It returns true, so the framework stores every change.
 */
package unnamed;

import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final WeatherSettingsActivity activity;

    public PreferenceChangeListener(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        if (preference instanceof ListPreference) {
            String value = obj.toString();
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 for a value not in the list, and the summary then reads
            // "null".
            int index = listPreference.findIndexOfValue(value);
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : "null");
            listPreference.setValueIndex(index);
            SettingsWriter.writeSetting(this.activity.getContentResolver(), value);
            // Only list changes trigger this refresh; location changes just write the value.
            ListRefresher.refresh(this.activity);
        } else if (preference instanceof WeatherLocationPreference) {
            String location = obj.toString();
            preference.setSummary(WeatherLocationPreference.getSummary(this.activity.getApplicationContext(), location));
            SettingsWriter.writeLocation(this.activity.getContentResolver(), location);
        } else {
            // Any other preference simply shows its new value as the summary.
            preference.setSummary(obj.toString());
        }
        return true;
    }
}
