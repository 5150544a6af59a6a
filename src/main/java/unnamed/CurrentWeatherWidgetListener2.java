/*
 * Handles current-weather callbacks for WeatherWidgetProvider2. On success it sets SUCESSED, saves
 * the reading in the shared WeatherStore and redraws the widget. On either kind of error it sets
 * FAILED and redraws, so the widget shows the failure state.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider2;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

/**
 * Custom listener that manage the weather info loading from Internet.
 * 
 */
public final class CurrentWeatherWidgetListener2 implements
		WeatherClient.WeatherEventListener {

	final Context context;

	public CurrentWeatherWidgetListener2(Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(CurrentWeather weather) {
		WeatherWidgetProvider2.setStatus(WeatherWidgetProvider2.Status.SUCESSED);
		// Saving before buildViews means the store already holds this reading when the views are
		// rebuilt.
		WeatherStore.getInstance(context).saveCurrent(weather);
		RemoteViews views = WeatherWidgetProvider2.buildViews(context);
		// Only this path checks for null views. The error paths pass buildViews' result straight
		// to updateWidget.
		if (views != null) {
			WeatherWidgetProvider2.updateWidget(context, views);
		}
	}

	@Override
	public void onWeatherError(WeatherLibException wle) {
		// As on success, the status is set before buildViews runs.
		WeatherWidgetProvider2.setStatus(WeatherWidgetProvider2.Status.FAILED);
		RemoteViews views = WeatherWidgetProvider2.buildViews(context);
		WeatherWidgetProvider2.updateWidget(context, views);
	}

	/**
	 * Marks FAILED and redraws, as the error above does.
	 */
	@Override
	public void onConnectionError(Throwable t) {
		WeatherWidgetProvider2.setStatus(WeatherWidgetProvider2.Status.FAILED);
		RemoteViews views = WeatherWidgetProvider2.buildViews(context);
		WeatherWidgetProvider2.updateWidget(context, views);
	}
}
