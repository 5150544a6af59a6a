/*
 * Receives the city picker's result for a location preference. A set_value broadcast stores its
 * value extra in the preference, and a canceled one changes nothing. For every action, it then
 * unregisters the receiver that the preference holds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.weather.pref.WeatherLocationPreference;

public class ValueBroadcastReceiver extends BroadcastReceiver
{
    final WeatherLocationPreference preference;

    public ValueBroadcastReceiver(WeatherLocationPreference pref)
    { preference = pref;}

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if ("set_value".equals(action)) {
            String value = intent.getStringExtra("value");
            preference.setValue(value);
        } else if ("canceled".equals(action)) {
        }

        try
        {
            // Unregistering a receiver that is not registered throws, and that exception is
            // swallowed here.
            preference.getContext().unregisterReceiver(WeatherLocationPreference.getReceiver(preference));
        }
        catch (Exception ignored) {}

    }
}
