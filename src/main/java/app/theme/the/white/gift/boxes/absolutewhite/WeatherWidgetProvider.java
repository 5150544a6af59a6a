/*
 * Renders the small weather widget from the current weather and forecast cached in WeatherStore,
 * and fetches fresh data with a WeatherClient built for the stored unit. lookup reads the stored
 * location and chooses to redraw only, load by id, or search the name first.
 * WeatherWidgetProvider2 overrides redraw, load and search, so the same lookup also serves the
 * large widget. A static status set through setStatus decides whether cached data or the no-data
 * text is shown.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.theme.R;

import com.survivingwithandroid.weather.lib.StandardHttpClient;
import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.DayForecast;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

import unnamed.SettingsWriter;
import unnamed.WeatherStore;
import unnamed.WidgetCityListener;
import unnamed.WidgetCounter;
import unnamed.WidgetForecastListener;
import unnamed.WidgetWeatherListener;

/**
 * The small weather widget. Its lookups run on WidgetUpdateService's worker thread.
 */
public class WeatherWidgetProvider extends AppWidgetProvider {

    public enum Status {SUCESSED, FAILED}

    /**
     * Volatile, so a status set on one thread is seen by the thread that builds the views.
     */
    private static volatile Status status = Status.SUCESSED;

    public static void setStatus(Status s) {
        status = s;
    }

    /**
     * Static, so the subclass's method of the same signature hides this one rather than overriding
     * it. The class named at the call decides which status is used.
     */
    public static RemoteViews buildViews(Context ctx) {
        return buildViews(ctx, status);
    }

    public static void updateWidget(Context ctx, RemoteViews views) {
        updateWidget(ctx, WeatherWidgetProvider.class, views);
    }

    /**
     * Rewrites the stored location as "name,id", then at once fetches weather for that id.
     */
    public static void saveCityId(Context ctx, String id) {
        storeCityId(ctx, id);
        loadWeather(ctx, id);
    }

    /**
     * Sends two independent requests, one for current conditions and one for the forecast, each
     * with its own listener. The client is built fresh, so it uses the current unit.
     */
    public static void loadWeather(Context ctx, String id) {
        WeatherClient client = createClient(ctx);
        client.getCurrentCondition(new WeatherRequest(id), new WidgetWeatherListener(ctx));
        client.getForecastWeather(new WeatherRequest(id), new WidgetForecastListener(ctx));
    }

    @Override
    public void onEnabled(Context ctx) {
        WidgetCounter.widgetEnabled(ctx);
    }

    @Override
    public void onDisabled(Context ctx) {
        WidgetCounter.widgetDisabled(ctx);
    }

    @Override
    public void onUpdate(Context ctx, AppWidgetManager manager, int[] ids) {
        // Draws nothing here; the service checks which widgets are placed and runs the lookups.
        WidgetUpdateService.update(ctx);
    }

    /** Loads by id when the location setting holds "name,id", else searches the name first. */
    void lookup(Context ctx) {
        String location = SettingsWriter.read(ctx.getContentResolver(), SettingsWriter.LOCATION);
        // With no stored location, the widget is only redrawn from cached data and no request is
        // made.
        if (location == null) {
            redraw(ctx);
        } else if (location.contains(",")) {
            // lastIndexOf takes the part after the last comma, so "Rome,123" loads id "123".
            load(ctx, location.substring(location.lastIndexOf(',') + 1));
        } else {
            search(ctx, location);
        }
    }

    /**
     * redraw, load and search are instance methods so that WeatherWidgetProvider2 can point lookup
     * at the large widget.
     */
    void redraw(Context ctx) {
        updateWidget(ctx, buildViews(ctx));
    }

    void load(Context ctx, String id) {
        loadWeather(ctx, id);
    }

    void search(Context ctx, String name) {
        createClient(ctx).searchCity(name, new WidgetCityListener(ctx));
    }

    /** The one place the weather client is built, in the unit the settings hold. */
    public static WeatherClient createClient(Context ctx) {
        // Uses the default config unless the stored unit is exactly "F", which switches to the
        // imperial system.
        WeatherConfig config = new WeatherConfig();
        if ("F".equals(SettingsWriter.read(ctx.getContentResolver(), SettingsWriter.UNIT))) {
            config.unitSystem = WeatherConfig.UNIT_SYSTEM.I;
        }
        try {
            return new WeatherClient.ClientBuilder().attach(ctx).httpClient(StandardHttpClient.class)
                    .provider(new OpenweathermapProviderType()).config(config).build();
        } catch (WeatherProviderInstantiationException e) {
            // A provider that cannot be built is rethrown here as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    static void storeCityId(Context ctx, String id) {
        // Keeps the part before the first comma of the stored value and appends the new id:
        // "Rome,5" with id 123 becomes "Rome,123".
        String name = SettingsWriter.read(ctx.getContentResolver(), SettingsWriter.LOCATION);
        SettingsWriter.writeLocation(ctx.getContentResolver(), name.split(",")[0] + "," + id);
    }

    static RemoteViews buildViews(Context ctx, Status status) {
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.weather_widget);
        CurrentWeather current = WeatherStore.getInstance(ctx).getCurrent();
        WeatherForecast forecast = WeatherStore.getInstance(ctx).getForecast();
        // Data is shown only if the status is not FAILED and a current weather is cached.
        // Otherwise the city line shows the no-data text and the other lines are emptied.
        boolean shown = status != Status.FAILED && current != null;
        String unit = shown ? current.getUnit().tempUnit : "";
        StringBuilder days = new StringBuilder();
        if (shown && forecast != null) {
            // Day 0 is today; the next days show their low and high.
            for (DayForecast day : forecast.getForecast().subList(1, forecast.getForecast().size())) {
                // Each day is rounded and then suffixed with the unit: a low of 11.6 and a high of
                // 19.4 with unit "C" append "12/19C  ". The trailing spaces are trimmed below.
                days.append(Math.round(day.forecastTemp.min)).append('/')
                        .append(Math.round(day.forecastTemp.max)).append(unit).append("  ");
            }
        }
        views.setTextViewText(R.id.city, shown ? current.weather.location.getCity() : ctx.getString(R.string.weather_no_data));
        views.setTextViewText(R.id.temperature, shown ? Math.round(current.weather.temperature.getTemp()) + unit : "");
        views.setTextViewText(R.id.condition, shown ? current.weather.currentCondition.getDescr() : "");
        views.setTextViewText(R.id.forecast, days.toString().trim());
        return views;
    }

    static void updateWidget(Context ctx, Class<?> provider, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        // Pushes the same views to every placed instance of the given provider class. With none
        // placed, the id array is empty.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ctx, provider)), views);
    }
}
