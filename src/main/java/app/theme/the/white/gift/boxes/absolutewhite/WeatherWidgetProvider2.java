/*
 * Reuses the base class's lookup and view building for the large widget; its overrides of redraw,
 * load and search send results to its own listeners and its own widget instances. Its static
 * members hide the base ones with the same names, so calls written inside this class use its own
 * status and its own widget target.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.content.Context;
import android.widget.RemoteViews;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

import unnamed.CityWidgetListener2;
import unnamed.CurrentWeatherWidgetListener2;
import unnamed.ForecastWidgetListener2;

/**
 * The large weather widget: the small one's code with its own status, listeners and widgets.
 * A searched city is stored as "name,id", so later updates load it by id.
 */
public class WeatherWidgetProvider2 extends WeatherWidgetProvider {

    /**
     * Separate from the base's status, so a failure for one widget does not blank the other.
     */
    private static volatile Status status = Status.SUCESSED;

    public static void setStatus(Status s) {
        status = s;
    }

    public static RemoteViews buildViews(Context ctx) {
        // Resolves to the base's two-argument buildViews, passing this class's status.
        return buildViews(ctx, status);
    }

    public static void updateWidget(Context ctx, RemoteViews views) {
        // Targets only placed WeatherWidgetProvider2 instances.
        updateWidget(ctx, WeatherWidgetProvider2.class, views);
    }

    public static void saveCityId(Context ctx, String id) {
        storeCityId(ctx, id);
        loadWeather(ctx, id);
    }

    public static void loadWeather(Context ctx, String id) {
        WeatherClient client = createClient(ctx);
        client.getCurrentCondition(new WeatherRequest(id), new CurrentWeatherWidgetListener2(ctx));
        client.getForecastWeather(new WeatherRequest(id), new ForecastWidgetListener2(ctx));
    }

    @Override
    void redraw(Context ctx) {
        // Both names resolve to this class's static versions.
        updateWidget(ctx, buildViews(ctx));
    }

    @Override
    void load(Context ctx, String id) {
        loadWeather(ctx, id);
    }

    @Override
    void search(Context ctx, String name) {
        createClient(ctx).searchCity(name, new CityWidgetListener2(ctx));
    }
}
