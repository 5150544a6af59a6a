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
        if (preference.getKey().equals("sync_frequency")) {
            String obj2 = obj.toString();
            if (!preference.getSharedPreferences().getString("sync_frequency", "-1").equals(obj2)) {
            }
        }
        // For a list preference, the summary shows the entry label that matches the chosen value.
        if (preference instanceof ListPreference) {
            String value = obj.toString();
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(value);
            // A value missing from the list gives index -1, and the summary becomes the text
            // "null".
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : "null");
            listPreference.setValueIndex(index);
            SettingsWriter.writeSetting(this.activity.getContentResolver(), value);
            ListRefresher.refresh(this.activity);
        } else if (preference instanceof WeatherLocationPreference) {
            // The location is turned into a string before the summary lookup and the write.
            obj = obj.toString();
            preference.setSummary(WeatherLocationPreference.getSummary(this.activity.getApplicationContext(), (String) obj));
            SettingsWriter.writeLocation(this.activity.getContentResolver(), (String) obj);
        } else {
            preference.setSummary(obj.toString());
        }
        // Always returning true lets every new value be stored.
        return true;
    }
}
