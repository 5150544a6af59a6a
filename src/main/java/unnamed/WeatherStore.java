/*
 * Process-wide holder of the latest current weather and forecast. Each save overwrites the
 * previous value, and the getters return null until the first save.
 */
package unnamed;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

/**
 * The last weather and forecast the widgets loaded, kept in memory for the application.
 */
public class WeatherStore {

    private static WeatherStore instance;

    private final Context app;
    /**
     * volatile, so a save made on a worker thread is seen by readers on other threads without
     * locking.
     */
    private volatile CurrentWeather current;
    private volatile WeatherForecast forecast;

    private WeatherStore(Context app) {
        this.app = app;
    }

    public static synchronized WeatherStore getInstance(Context context) {
        // Builds a new holder, dropping the saved weather, when the application context differs
        // from the kept one; otherwise every caller shares one instance.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new WeatherStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveCurrent(CurrentWeather weather) {
        current = weather;
    }

    public void saveForecast(WeatherForecast weatherForecast) {
        forecast = weatherForecast;
    }

    public CurrentWeather getCurrent() {
        return current;
    }

    public WeatherForecast getForecast() {
        return forecast;
    }
}
