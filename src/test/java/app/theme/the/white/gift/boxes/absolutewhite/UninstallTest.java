/*
 * Robolectric tests of the uninstall prompt, started by explicit component as a launcher starts
 * it. The target package is installed or absent, and the PENDING flag is preset in main_prefs.
 * Each test checks what the dialog's controls do: the delete request, finishing the activity, and
 * whether PENDING survives.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.theme.R;
import unnamed.PopupDialog;

@RunWith(RobolectricTestRunner.class)
public class UninstallTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The package whose removal is requested, read from a string resource.
     */
    final String pkg = app.getString(R.string.intrnal_uninstall_QQ_q_key);
    final SharedPreferences prefs = app.getSharedPreferences("main_prefs", 0);

    /** Starts the prompt as the launcher does, by its component. */
    UninstallActivity start(boolean installed, boolean pending) {
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // commit writes synchronously, so the flag is stored before setup runs the activity.
        prefs.edit().putBoolean(UninstallActivity.PENDING, pending).commit();
        return Robolectric.buildActivity(UninstallActivity.class,
                new Intent().setClassName(app, UninstallActivity.class.getName())).setup().get();
    }

    PopupDialog popup() {
        return (PopupDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void uninstallSendsDeleteAndCloseKeepsTheRequest() {
        UninstallActivity prompt = start(true, false);
        // With the package installed, the button requests ACTION_DELETE on package:<pkg>, and
        // tapping the text sends the same request.
        popup().button.performClick();
        Intent delete = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + pkg, delete.getDataString());
        popup().text.performClick();
        assertEquals("package:" + pkg, shadowOf(prompt).getNextStartedActivity().getDataString());

        // Close finishes the activity but leaves PENDING true.
        popup().close.performClick();
        assertTrue(prompt.isFinishing());
        assertTrue(prefs.getBoolean(UninstallActivity.PENDING, false));
    }

    @Test
    public void doneResetsAndFinishes() {
        // With the package gone and PENDING set, the button finishes the activity, hides the popup
        // and removes the key entirely rather than setting it false.
        UninstallActivity prompt = start(false, true);
        popup().button.performClick();
        assertTrue(prompt.isFinishing());
        assertFalse(popup().isShowing());
        assertFalse(prefs.contains(UninstallActivity.PENDING));
    }

    @Test
    public void alertCloseFinishes() {
        UninstallActivity prompt = start(false, false);
        // With the package absent and nothing pending, an AlertDialog appears instead of the
        // popup, and its neutral button closes both the dialog and the activity.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(prompt.isFinishing());
        assertFalse(alert.isShowing());
    }
}
