/*
 * Click handler that closes an AlertDialog and then finishes the UninstallActivity that showed it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.theme.the.white.gift.boxes.absolutewhite.UninstallActivity;

public class AlertCloseClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    /**
     * The dialog and activity are fixed at construction, so each listener serves one pair.
     */
    final AlertDialog dialog;

    public AlertCloseClickListener(UninstallActivity uninstallActivity, AlertDialog alertDialog) {
        this.activity = uninstallActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
