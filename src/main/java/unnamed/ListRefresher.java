/*
 * Forces the rows of a preference screen's list to rebind and redraw.
 */
package unnamed;

import android.preference.PreferenceActivity;

public class ListRefresher {

    /** Redraws the preference list, so changed summaries show. */
    public static void refresh(PreferenceActivity activity) {
        activity.getListView().invalidateViews();
    }
}
