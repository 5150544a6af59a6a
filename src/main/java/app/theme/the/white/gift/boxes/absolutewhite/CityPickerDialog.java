/*
 * Lets the user find a city by typed text or by device location through a WeatherClient whose
 * calls run on a private HandlerThread, and lists the results in DialogAdapter. Every listener
 * given to the client is first wrapped by onMain, so its callbacks run on the main looper, where
 * the adapter and toasts may be touched. The static accessors give the listener classes the
 * adapter, the search handler and the pending flag. The worker exists from onCreate until
 * onDestroy quits its looper, so work posted after that never runs.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.theme.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.lang.reflect.Proxy;

import unnamed.CityItemClickListener;
import unnamed.CityListListener;
import unnamed.CitySelectListener;
import unnamed.SearchHandler;
import unnamed.SearchTextWatcher;

/**
 * Picks the widgets' city, by a typed name or by the device's location. The weather client
 * works on its own thread; its answers reach the listeners on the main thread.
 */
public class CityPickerDialog extends Activity {

    private DialogAdapter adapter;
    private SearchHandler handler;
    /**
     * Runs client calls off the main thread. It is package-private and set in onCreate.
     */
    Handler worker;
    private WeatherClient client;
    /**
     * Set through setPendingResult. While it is true, finish sends no "canceled" broadcast.
     */
    private boolean pendingResult;

    public static DialogAdapter getAdapter(CityPickerDialog dialog) {
        return dialog.adapter;
    }

    public static SearchHandler getHandler(CityPickerDialog dialog) {
        return dialog.handler;
    }

    public static void setPendingResult(CityPickerDialog dialog, boolean pending) {
        dialog.pendingResult = pending;
    }

    /**
     * Wraps a new CityListListener for main-thread delivery, then posts the search to the worker.
     * The query is captured as it stood at call time.
     */
    public static void runSearch(CityPickerDialog dialog, String query) {
        WeatherClient.CityEventListener listener = onMain(new CityListListener(dialog));
        dialog.worker.post(() -> dialog.client.searchCity(query, listener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        // The thread is started before getLooper is called, because getLooper gives null for a
        // thread that is not alive.
        HandlerThread thread = new HandlerThread("city search");
        thread.start();
        worker = new Handler(thread.getLooper());
        // The client is built once here with the stored unit, so a unit change made while the
        // picker is open is only used after it is reopened.
        client = WeatherWidgetProvider.createClient(this);
        adapter = new DialogAdapter(this);
        handler = new SearchHandler(this);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchTextWatcher(this));
        ListView list = (ListView) findViewById(R.id.cities);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new CityItemClickListener(this));
        findViewById(R.id.my_location).setOnClickListener(view -> {
            Toast toast = Toast.makeText(this, R.string.locating, Toast.LENGTH_LONG);
            toast.show();
            // The long toast is handed to CitySelectListener together with the adapter and the
            // activity.
            WeatherClient.CityEventListener listener = onMain(new CitySelectListener(adapter, toast, this));
            worker.post(() -> {
                // Any exception thrown while starting the location search is wrapped in a
                // WeatherLibException and sent to the listener's error callback, which the proxy
                // then runs on the main thread.
                try {
                    client.searchCityByLocation(WeatherClient.createDefaultCriteria(), listener);
                } catch (Exception e) {
                    listener.onWeatherError(new WeatherLibException(e));
                }
            });
        });
    }

    /** Without a picked city, the preference waiting for one hears "canceled". */
    @Override
    public void finish() {
        // pendingResult must be set before finish is called for the broadcast to be skipped.
        // setPackage limits delivery to this app's package.
        if (!pendingResult) {
            sendBroadcast(new Intent("canceled").setPackage(getPackageName()));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper ends the worker thread, and any work still queued on it is dropped.
        worker.getLooper().quit();
        super.onDestroy();
    }

    /**
     * Builds a dynamic proxy for CityEventListener that posts every call to the main looper, where
     * it is invoked on the real listener. The proxy returns null at once, so the calling thread
     * never waits. An exception thrown inside the listener arrives wrapped in
     * InvocationTargetException, a ReflectiveOperationException, and is rethrown as
     * IllegalStateException on the main thread.
     */
    private static WeatherClient.CityEventListener onMain(WeatherClient.CityEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return (WeatherClient.CityEventListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                new Class<?>[] {WeatherClient.CityEventListener.class}, (proxy, method, args) -> {
                    main.post(() -> {
                        try {
                            method.invoke(listener, args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                });
    }

    public static class DialogAdapter extends ArrayAdapter<City> {

        DialogAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        /** The location value of a city: "name,id". */
        public String getItemText(int position) {
            // Takes the name and the id from the same item: a city named Rome with id 123 gives
            // "Rome,123". WeatherWidgetProvider.lookup later loads by the part after the last
            // comma.
            return getItem(position).getName() + "," + getItem(position).getId();
        }

        public static void showToast(Context context, int text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
