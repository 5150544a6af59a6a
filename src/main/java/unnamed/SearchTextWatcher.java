package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;

public class SearchTextWatcher implements TextWatcher
{
    final CityPickerDialog dialog;
    public SearchTextWatcher(CityPickerDialog d)
    {dialog = d;}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only one delayed search is queued at a time: a new change replaces the pending one
        CityPickerDialog.getHandler(dialog).removeMessages(0);

        // Empty text clears the list at once, yet a search is still queued with the empty
        // string.
        if(TextUtils.isEmpty(s))
            CityPickerDialog.getAdapter(dialog).clear();

        // Waits 500 ms after the last change, so the query holds the final text.
        CityPickerDialog.getHandler(dialog).sendMessageDelayed(CityPickerDialog.getHandler(dialog).obtainMessage(0, s.toString()), 500);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}
}
