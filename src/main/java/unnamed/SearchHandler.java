/*
 * Runs a city search on the dialog when a message with what set to 0 arrives, using the message's
 * object as the query; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;

public class SearchHandler extends Handler
{
    final CityPickerDialog dialog;

    public SearchHandler(CityPickerDialog d)
    {
        super();
        dialog = d;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // msg.obj must be a String, or the cast throws.
                CityPickerDialog.runSearch(dialog, (String) msg.obj);
                break;
            default:
                break;
        }
    }
}
