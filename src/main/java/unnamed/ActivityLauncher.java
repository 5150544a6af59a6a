/*
 * Opens the city picker dialog as its own activity from any context, using a plain explicit intent
 * with no extras or flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;

public class ActivityLauncher
{

    public static void startDialog(Context context)
    {
        context.startActivity(new Intent(context, CityPickerDialog.class));
    }


}
