/*
 * Preference click listener that shows the clicked preference's title in a long toast and reports
 * the event to AnalyticsTracker.
 */
package unnamed;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;

public class ToastPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final WeatherSettingsActivity activity;

    public ToastPreferenceClickListener(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The preference title is shown and then the event is reported.
        Toast.makeText(this.activity.getApplicationContext(), preference.getTitle(), Toast.LENGTH_LONG).show();
        AnalyticsTracker.getInstance(this.activity.getApplication()).report();
        // Returning true tells the framework the click was handled.
        return true;
    }
}
