/*
 * Fills the city picker's list with the results of a city search. The dialog's adapter is emptied,
 * given the whole new list and told to redraw. Weather and connection errors do nothing, so the
 * list keeps what it showed before.
 */
package unnamed;

import app.theme.the.white.gift.boxes.absolutewhite.CityPickerDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityListListener implements WeatherClient.CityEventListener
{

    final CityPickerDialog dialog;

    public CityListListener(CityPickerDialog d)
    {dialog = d;}


    @Override
    public void onCityListRetrieved(List<City> cities) {

        // Clearing first means new results replace earlier ones instead of being appended to them.
        CityPickerDialog.getAdapter(dialog).clear();
        CityPickerDialog.getAdapter(dialog).addAll(cities);
        CityPickerDialog.getAdapter(dialog).notifyDataSetChanged();

    }

    @Override
    public void onWeatherError(WeatherLibException t) {
    }

    @Override
    public void onConnectionError(Throwable t) {
    }

}
