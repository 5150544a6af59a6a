/*
 * Counts events in the private "analytics" SharedPreferences, one integer key per event;
 * getInstance builds a new tracker on every call, but every tracker reads and writes that same
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's events in SharedPreferences.
 */
public class AnalyticsTracker {

    private final SharedPreferences counts;

    private AnalyticsTracker(Context context) {
        counts = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static AnalyticsTracker getInstance(Context context) {
        return new AnalyticsTracker(context.getApplicationContext());
    }

    public void report() {
        count("report");
    }

    public void trackFirstPage() {
        count("first_page");
    }

    public void trackSecondPage() {
        count("second_page");
    }

    private void count(String event) {
        // A missing key reads as 0, so the first call stores 1; apply saves the change
        // asynchronously.
        counts.edit().putInt(event, counts.getInt(event, 0) + 1).apply();
    }
}
