/*
 * Click handler that reads a package name from string resources and asks the bound
 * UninstallActivity to uninstall that package.
 */
package unnamed;

import android.view.View;

import app.theme.R;
import app.theme.the.white.gift.boxes.absolutewhite.UninstallActivity;

public class UninstallClickListener implements View.OnClickListener {
    final UninstallActivity activity;

    public UninstallClickListener(UninstallActivity uninstallActivity) {
        this.activity = uninstallActivity;
    }

    @Override
    public void onClick(View view) {
        // The package name comes from resources, not from the clicked view.
        String packageName = this.activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key);
        this.activity.uninstallPackage(packageName);
    }
}
