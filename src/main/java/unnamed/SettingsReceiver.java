/*
 * Broadcast receiver bound to a WeatherSettingsActivity. For the "set_automatic_value" action, it
 * passes the intent's "value" extra to the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherSettingsActivity;

public class SettingsReceiver extends BroadcastReceiver {
    final WeatherSettingsActivity activity;

    public SettingsReceiver(WeatherSettingsActivity weatherSettingsActivity) {
        this.activity = weatherSettingsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // With the constant on the left of equals, a null action is ignored instead of throwing.
        if ("set_automatic_value".equals(action)) {
            WeatherSettingsActivity.setAutomaticValue(this.activity, intent.getStringExtra("value"));
        }
    }
}
