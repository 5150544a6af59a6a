/*
 * Receives the weather library's city-lookup callbacks for WeatherWidgetProvider. Each callback
 * first writes SUCESSED or FAILED into the provider's static status. It then either stores a city
 * id or rebuilds and pushes the widget views. Because the status is set first, buildViews always
 * runs after the status for that outcome is recorded.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.the.white.gift.boxes.absolutewhite.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * Custom listener that manage city info loading from Internet.
 * 
 */
public final class CityWidgetListener implements WeatherClient.CityEventListener {

	final Context context;

	public CityWidgetListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCityListRetrieved(List<City> cities) {
		WeatherWidgetProvider.setStatus(WeatherWidgetProvider.Status.SUCESSED);
		// Only the first match is kept. With a null or empty list, nothing is saved and the widget
		// is redrawn instead, still marked SUCESSED.
		if (cities != null && cities.size() > 0) {
			// No redraw happens on this branch.
			WeatherWidgetProvider.saveCityId(context, cities.get(0).getId());
		} else {
			RemoteViews views = WeatherWidgetProvider.buildViews(context);
			WeatherWidgetProvider.updateWidget(context, views);
		}
	}

	@Override
	public void onWeatherError(WeatherLibException wle) {
		// Library errors and connection errors are handled the same way.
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
