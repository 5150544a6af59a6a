/*
 * Holds one persisted string and changes it through a broadcast round trip. onClick registers this
 * preference's receiver for both set_value and canceled before ActivityLauncher.startDialog runs,
 * so an answer sent while the dialog is open can reach it. setValue persists a value only when the
 * change listener returns true.
 */
package app.theme.weather.pref;

import android.content.Context;
import android.content.IntentFilter;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.ActivityLauncher;
import unnamed.ValueBroadcastReceiver;

/**
 * The widgets' city, stored as "name,id". A click opens the city picker, whose pick comes back
 * as a set_value broadcast.
 */
public class WeatherLocationPreference extends Preference {

    private final ValueBroadcastReceiver receiver = new ValueBroadcastReceiver(this);

    public WeatherLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ValueBroadcastReceiver getReceiver(WeatherLocationPreference preference) {
        return preference.receiver;
    }

    /** The city name of "name,id". */
    public static String getSummary(Context context, String value) {
        // split returns the whole string when there is no comma, so "London" gives "London"; a
        // null value gives an empty summary.
        return value == null ? "" : value.split(",")[0];
    }

    public void setValue(String value) {
        if (callChangeListener(value)) {
            persistString(value);
        }
    }

    @Override
    protected void onClick() {
        IntentFilter filter = new IntentFilter("set_value");
        filter.addAction("canceled");
        getContext().registerReceiver(receiver, filter);
        ActivityLauncher.startDialog(getContext());
    }
}
