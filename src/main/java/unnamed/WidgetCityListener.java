/*
 * Updates the widget after a city lookup. A non-empty result marks the status as succeeded and
 * loads weather for the first city's id, with no redraw here. A null or empty result, a weather
 * error or a connection error each rebuilds the widget views and pushes them at once. The status
 * is succeeded for the empty case and failed for the errors.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

final public class WidgetCityListener implements WeatherClient.CityEventListener {

    final Context context;

    public WidgetCityListener(Context c)
    {
        this.context = c;
    }

    @Override
    public void onConnectionError(Throwable throwable) {

        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);

    }

    @Override
    public void onCityListRetrieved(List<City> cities) {

        // An empty list still counts as success; only the two error callbacks set FAILED.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);

        if (cities != null && cities.size() > 0)
        {
            // Only the first city's id is used; any other cities are ignored.
            WeatherWidgetProvider.loadWeather(context, cities.get(0).getId());
        } else {

            RemoteViews rv = WeatherWidgetProvider.buildViews(context);
            WeatherWidgetProvider.updateWidget(context, rv);

        }
    }

    @Override
    public void onWeatherError(WeatherLibException exception) {


        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);

    }

}
