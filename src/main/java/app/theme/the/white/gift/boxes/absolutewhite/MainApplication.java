/*
 * Keeps the running Application in a static field set in onCreate. It also builds, on first
 * request, one shared Volley RequestQueue with a disk cache in a "volley" folder under the cache
 * dir. Both static getters depend on onCreate having run first.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class MainApplication extends Application {

    private static MainApplication instance;
    private RequestQueue requestQueue;

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two first callers cannot build and start two queues. The queue is
     * started once, when it is created.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (instance.requestQueue == null) {
            instance.requestQueue = new RequestQueue(new DiskBasedCache(new File(instance.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            instance.requestQueue.start();
        }
        return instance.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
