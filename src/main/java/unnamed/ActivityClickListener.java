/*
 * Click handler bound to one UninstallActivity. Every click calls that activity's openPage, and
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import app.theme.the.white.gift.boxes.absolutewhite.UninstallActivity;

public class ActivityClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public ActivityClickListener(UninstallActivity uninstallActivity) {
        this.activity = uninstallActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openPage();
    }
}
