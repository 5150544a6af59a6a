/*
 * Confirm button for the widget settings screen. It returns RESULT_OK carrying the widget id,
 * reports the event to AnalyticsTracker and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;

public class ConfirmClickListener implements View.OnClickListener {
    final WeatherSettingsActivity activity;

    public ConfirmClickListener(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        // The widget id is returned under "appWidgetId", the key that widget configuration expects.
        this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("appWidgetId", WeatherSettingsActivity.getWidgetId(this.activity)));
        AnalyticsTracker.getInstance(this.activity.getApplication()).report();
        // finish comes after setResult so the result set above is the one delivered when the
        // activity closes.
        this.activity.finish();
    }
}
