/*
 * Handles the result of an automatic city lookup. On a non-empty list it takes only the first
 * city, broadcasts its name under action set_automatic_value, and stores it through SettingsWriter
 * as the name and id joined by a comma. A null or empty list, a weather error or a connection
 * error shows a short message instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CitySelectListener implements WeatherClient.CityEventListener
{
    final CityPickerDialog.DialogAdapter dialogAdapter;
    /**
     * Cancelled only on the success path; the other paths leave it alone and show their own
     * message.
     */
    final Toast toast;
    final Context context;

    public CitySelectListener(CityPickerDialog.DialogAdapter d, Toast t, Context c)
    {
        dialogAdapter = d;
        toast = t;
        context = c;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {

        if (cities != null && cities.size() > 0) {

            toast.cancel();

            // setPackage keeps the broadcast inside this app, even though it is sent from the
            // adapter's context.
            Intent intent = new Intent("set_automatic_value")
                    .putExtra("value", cities.get(0).getName())
                    .setPackage(context.getPackageName());

            dialogAdapter.getContext().sendBroadcast(intent);
            // Example: a first city named Paris with id 42 is written as Paris,42.
            SettingsWriter.writeLocation(context.getContentResolver(), cities.get(0).getName() + ","
                    + cities.get(0).getId());

        } else {
            // Empty results and weather errors share the no-data message; only connection errors
            // use the no-network one.
            CityPickerDialog.DialogAdapter.showToast(context, R.string.weather_no_data);
        }

    }
    @Override
    public void onWeatherError(WeatherLibException e) {

        CityPickerDialog.DialogAdapter.showToast(context, R.string.weather_no_data);

    }

    @Override
    public void onConnectionError(Throwable throwable) {

        CityPickerDialog.DialogAdapter.showToast(context, R.string.weather_no_network);
    }

}
