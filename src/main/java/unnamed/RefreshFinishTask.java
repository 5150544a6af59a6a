/*
 * Runnable that ends a BaseFragment's loading state. If a pull-to-refresh was active, it also
 * stops the spinner and shows a short toast near the top of the screen.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class RefreshFinishTask implements Runnable {
    final BaseFragment fragment;

    RefreshFinishTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stopLoading();
        // The toast appears only when refreshing was active, and only while the activity exists
        // and is not finishing.
        if(fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
            if (fragment.activity != null && !fragment.activity.isFinishing()) {
                Toast toast = Toast.makeText(fragment.activity, fragment.getString(R.string.loading_new_theme_list), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 250);
                toast.show();
            }
        }
    }
}
