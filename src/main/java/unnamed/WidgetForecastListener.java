/*
 * Reacts to a forecast request for the widget. On success the forecast is first saved to the
 * weather store, then the status is set to succeeded and the views are rebuilt and pushed. Either
 * error sets the status to failed and redraws, leaving the stored data as it was.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

final public class WidgetForecastListener implements WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public WidgetForecastListener(Context c)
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
    public void onWeatherRetrieved(WeatherForecast wf) {

        // The forecast is saved before the views are built, so anything buildViews reads from the
        // store already holds it.
        WeatherStore.getInstance(context).saveForecast(wf);

        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);

    }

    @Override
    public void onWeatherError(WeatherLibException exception) {

        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);

    }

}
