/*
 * Click handler that dismisses a PopupDialog and then finishes the UninstallActivity that owns it,
 * with no other state change.
 */
package unnamed;

import android.view.View;

import app.theme.the.white.gift.boxes.absolutewhite.UninstallActivity;

public class DialogCloseClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final PopupDialog dialog;

    public DialogCloseClickListener(UninstallActivity uninstallActivity, PopupDialog popupDialog) {
        this.activity = uninstallActivity;
        this.dialog = popupDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
