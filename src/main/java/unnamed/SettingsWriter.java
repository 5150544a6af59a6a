/*
 * Writes and reads the three weather keys in Settings.System as plain strings through a
 * ContentResolver; ServiceActionCallback and ServiceIntCallback observe the LOCATION and UNIT
 * keys.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The weather settings, kept as Settings.System keys; the widgets and their update service read
 * the same keys.
 */
public class SettingsWriter {

    /**
     * These key names are shared with every reader, so renaming one leaves the value stored under
     * the old name unread.
     */
    public static final String LOCATION = "weather_location";
    public static final String UNIT = "weather_temp_unit";
    public static final String SYNC_FREQUENCY = "weather_sync_frequency";

    /** "name,id" once the city is known, or a plain name to search. */
    public static void writeLocation(ContentResolver resolver, String location) {
        Settings.System.putString(resolver, LOCATION, location);
    }

    /** "C" or "F". */
    public static void writeUnit(ContentResolver resolver, String unit) {
        Settings.System.putString(resolver, UNIT, unit);
    }

    /** Minutes between updates, "-1" for never. */
    public static void writeSetting(ContentResolver resolver, String minutes) {
        // Takes the minutes as a string, for example "60" for hourly updates.
        Settings.System.putString(resolver, SYNC_FREQUENCY, minutes);
    }

    /**
     * Returns null for a key that has never been written.
     */
    public static String read(ContentResolver resolver, String key) {
        return Settings.System.getString(resolver, key);
    }
}
