/*
 * Opens the home screen, or the store page for the package saved under "homepkg" in main_prefs.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.theme.R;

public class Navigator {

    public static void openHome(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }

    /** The store page of the saved home package; the polling service then waits for its install. */
    public static void openDetails(Activity activity) {
        String pkg = activity.getSharedPreferences("main_prefs", Activity.MODE_PRIVATE).getString("homepkg", null);
        try {
            // When no app can open the store link, the failure is only logged, and the polling
            // service still starts below.
            activity.startActivity(IntentFactory.createIntent(pkg, activity.getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            Logger.d("Navigator", "no store: " + e);
        }
        AppUtils.startPollingService(activity);
    }
}
