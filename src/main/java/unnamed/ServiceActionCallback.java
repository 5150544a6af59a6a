/*
 * Registers itself in its constructor on the Settings.System weather_location key and calls the
 * listener on every change.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the location setting and reports each change.
 */
public class ServiceActionCallback extends ContentObserver {

    public interface Listener {
        void onAction();
    }

    private final Listener listener;

    public ServiceActionCallback(ContentResolver resolver, Listener listener) {
        // new Handler() binds to the looper of the thread that builds this observer, so onChange
        // runs on that thread, and that thread must have a looper.
        super(new Handler());
        this.listener = listener;
        resolver.registerContentObserver(Settings.System.getUriFor(SettingsWriter.LOCATION), false, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        listener.onAction();
    }
}
