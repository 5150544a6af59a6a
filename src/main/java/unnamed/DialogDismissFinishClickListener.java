/*
 * Click handler that dismisses a PopupDialog, calls reset on the UninstallActivity, and then
 * finishes it.
 */
package unnamed;

import android.view.View;

import app.theme.the.white.gift.boxes.absolutewhite.UninstallActivity;

public class DialogDismissFinishClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PopupDialog dialog;

    public DialogDismissFinishClickListener(UninstallActivity uninstallActivity, PopupDialog popupDialog) {
        this.activity = uninstallActivity;
        this.dialog = popupDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // reset runs before finish, while the activity is still open.
        this.activity.reset();

        this.activity.finish();
    }
}
