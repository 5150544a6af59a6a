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
        // 1 is Toast.LENGTH_LONG. The preference title is shown and then the event is reported.
        Toast.makeText(this.activity.getApplicationContext(), preference.getTitle(), 1).show();
        AnalyticsTracker.getInstance(this.activity.getApplication()).report();
        return true;
    }
}
