/*
 * On every resume, checks whether the package named by the string resource is installed and picks
 * one of three screens. It shows the uninstall offer while the package is installed, a
 * confirmation once a requested uninstall has taken effect, and otherwise an alert. A flag in
 * main_prefs records that an uninstall was requested, so the confirmation still appears after the
 * trip to the system uninstaller and back.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.theme.R;

import unnamed.ActivityClickListener;
import unnamed.AlertCloseClickListener;
import unnamed.DialogCloseClickListener;
import unnamed.DialogDismissFinishClickListener;
import unnamed.IntentFactory;
import unnamed.PopupDialog;
import unnamed.UninstallClickListener;

/**
 * Started by the launcher: offers to uninstall the package named by intrnal_uninstall_QQ_q_key,
 * and once a requested uninstall has happened, confirms it.
 */
public class UninstallActivity extends Activity {

    /**
     * Key in main_prefs. It is true from uninstallPackage until reset.
     */
    static final String PENDING = "uninstall_pending";

    private PopupDialog dialog;
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new PopupDialog(this);
        dialog.text.setOnClickListener(new ActivityClickListener(this));
        dialog.close.setOnClickListener(new DialogCloseClickListener(this, dialog));
        // The neutral button gets no handler here; onResume sets its listener after the alert is
        // shown.
        alert = new AlertDialog.Builder(this).setMessage(R.string.nothing_to_uninstall)
                .setNeutralButton(R.string.close, null).create();
    }

    /** Each return, from the uninstaller too, shows the dialog that fits the package's state. */
    @Override
    protected void onResume() {
        super.onResume();
        String pkg = getString(R.string.intrnal_uninstall_QQ_q_key);
        // Checked before the flag, so an uninstall that was requested but declined in the system
        // dialog shows the offer again.
        if (IntentFactory.isInstalled(this, pkg)) {
            dialog.button.setOnClickListener(new UninstallClickListener(this));
            dialog.show(getString(R.string.uninstall_offer, pkg), getString(R.string.uninstall));
        } else if (prefs().getBoolean(PENDING, false)) {
            dialog.button.setOnClickListener(new DialogDismissFinishClickListener(this, dialog));
            dialog.show(getString(R.string.uninstall_done, pkg), getString(R.string.confirm));
        } else {
            // The package is gone and no request is on record, so the popup is hidden and only the
            // alert shows.
            dialog.dismiss();
            alert.show();
            // getButton only returns a button after show has created it, so the listener is set
            // afterwards. This replaces the builder's default close handling.
            alert.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new AlertCloseClickListener(this, alert));
        }
    }

    /** The system page of the package. */
    public void openPage() {
        // Opens the system's application details page for that package.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getString(R.string.intrnal_uninstall_QQ_q_key), null)));
    }

    public void uninstallPackage(String pkg) {
        // The flag is saved before the uninstaller starts, so onResume on return can tell a
        // finished uninstall from a package that was never installed.
        prefs().edit().putBoolean(PENDING, true).apply();
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }

    /** Forgets the requested uninstall once it is confirmed. */
    public void reset() {
        prefs().edit().remove(PENDING).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("main_prefs", MODE_PRIVATE);
    }
}
