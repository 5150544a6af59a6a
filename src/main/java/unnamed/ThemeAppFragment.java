/*
 * Theme page fragment, created by FragmentFactory for id 101. It builds its adapter from the
 * loaded theme list. On an item click, it clears the item's new flag, launches an intent for the
 * theme's package and reports the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

/**
 * Theme Page
 */
public class ThemeAppFragment extends BaseFragment {

    private static final String TAG = ThemeAppFragment.class.getSimpleName();

    @Override
    public void attach(Activity activity) {
        super.attach(activity);
    }

    @Override
    protected void initAdapter() {
        // With no themes loaded, the adapter is left as it was. The position resets to 0 only when
        // a new adapter is made.
        if (themes != null) {
            Log.d(TAG, "initAdapter:");
            position = 0;
            adapter = new ThemeAdapter(activity,themes,3,listener);
        }
    }

    @Override
    public void onItemClick(View view, ThemeObj.ThemeData themeData) {
        // Only items flagged 1 are cleared, followed by a list refresh.
        if(themeData.getNewFlag() == 1) {
            themeData.cancelFlag();
            adapter.notifyDataSetChanged();
        }
        String packageName = themeData.packageName;
        Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
        Intent intent = IntentFactory.createIntent(packageName, activity.getString(R.string.app_name));
        // A failed launch, for example when no activity matches the intent, is swallowed, and the
        // report below still runs.
        try {
            startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
        AnalyticsTracker.getInstance(getContext()).report();
    }
}
