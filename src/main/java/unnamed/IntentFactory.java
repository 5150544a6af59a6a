/*
 * Builds store-page intents and checks whether a package is installed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class IntentFactory {

    public static boolean isInstalled(Context context, String pkg) {
        try {
            // A null pkg counts as not installed and skips the lookup; an unknown package throws
            // NameNotFoundException, which also gives false.
            return pkg != null && context.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The store page of pkg, with this app named as the referrer. */
    public static Intent createIntent(String pkg, String appName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg + "&referrer="
                + Uri.encode("utm_source=" + appName)));
    }
}
