/*
 * Reacts to a current-weather request for the widget. A result sets the status to succeeded, saves
 * the weather to the store, and pushes rebuilt views only when buildViews returns a non-null set.
 * A weather error sets the status to failed and redraws, in the same way as the connection-error
 * path.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

final public class WidgetWeatherListener implements WeatherClient.WeatherEventListener {

    final Context context;

    public WidgetWeatherListener(Context c)
    {
        this.context = c;
    }

    @Override
    public void onConnectionError(Throwable throwable) {
        // Connection errors mark FAILED and redraw, so the widget shows the failure.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);
    }

    @Override
    public void onWeatherError(WeatherLibException exception) {

        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, rv);

    }

    @Override
    public void onWeatherRetrieved(CurrentWeather cw) {

        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
        // Saving and setting the status both happen before buildViews, so the rebuilt views can
        // reflect this weather.
        WeatherStore.getInstance(context).saveCurrent(cw);
        RemoteViews rv = WeatherWidgetProvider.buildViews(context);

        // A null view set is skipped rather than pushed; the error paths push whatever buildViews
        // returns without this check.
        if (rv != null) {
            WeatherWidgetProvider.updateWidget(context, rv);
        }

    }

}
