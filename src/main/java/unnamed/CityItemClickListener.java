/*
 * Handles a tap on a city in the picker list. It broadcasts the tapped row's text under action
 * set_value, marks a pending result on the dialog, then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;

public class CityItemClickListener implements AdapterView.OnItemClickListener
{
    final CityPickerDialog dialog;

    public CityItemClickListener(CityPickerDialog d)
    {dialog = d;}

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // pos indexes the dialog's adapter, so the text is the one for the tapped row.
        final String city = CityPickerDialog.getAdapter(dialog).getItemText(pos);

        // setPackage limits delivery to receivers inside this app's package.
        dialog.sendBroadcast(new Intent("set_value")
                .putExtra("value", city)
                .setPackage(dialog.getPackageName()));

        CityPickerDialog.setPendingResult(dialog, true);

        dialog.finish();

    }
}
