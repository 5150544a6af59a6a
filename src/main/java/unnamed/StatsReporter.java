/*
 * Overwrites one string per key in the private "stats" file, written asynchronously through apply.
 */
package unnamed;

import android.content.Context;

/** Keeps the last value of each stat in SharedPreferences. */
public class StatsReporter {

    public static void record(Context context, String key, String value) {
        context.getSharedPreferences("stats", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
