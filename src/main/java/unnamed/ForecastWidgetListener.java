/*
 * Handles forecast callbacks for WeatherWidgetProvider. On success it stores the forecast in
 * WeatherStore, marks SUCESSED and redraws the widget. On either kind of error it marks FAILED and
 * redraws.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

/**
 * Custom listener that manage the weather forecast info.
 * 
 */
public final class ForecastWidgetListener implements
		WeatherClient.ForecastWeatherEventListener {

	final Context context;

	public ForecastWidgetListener(Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(WeatherForecast forecast) {
		// The forecast is stored before the status or views change, so buildViews runs with it
		// already in the store.
		WeatherStore.getInstance(context).saveForecast(forecast);

		WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
		RemoteViews views = WeatherWidgetProvider.buildViews(context);
		// Unlike the current-weather listener, these views are passed on without a null check.
		WeatherWidgetProvider.updateWidget(context, views);
	}

	@Override
	public void onWeatherError(WeatherLibException wle) {
		// Library and connection errors share this same status-then-redraw sequence.
		WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
		RemoteViews views = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, views);
	}

	@Override
	public void onConnectionError(Throwable t) {
		WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.FAILED);
		RemoteViews views = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, views);
	}
}
