/*
 * Registers on the weather_temp_unit key when built and rereads the value through the stored
 * resolver on each change.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the temperature unit setting and hands on its index: 0 for C, 1 for F.
 */
public class ServiceIntCallback extends ContentObserver {

    public interface Listener {
        void onIndexChanged(int index);
    }

    private final ContentResolver resolver;
    private final Listener listener;

    public ServiceIntCallback(ContentResolver resolver, Listener listener) {
        // onChange runs on the looper of the thread that builds this observer.
        super(new Handler());
        this.resolver = resolver;
        this.listener = listener;
        resolver.registerContentObserver(Settings.System.getUriFor(SettingsWriter.UNIT), false, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Only the exact string "F" maps to 1; "C", null or any other value gives 0.
        listener.onIndexChanged("F".equals(SettingsWriter.read(resolver, SettingsWriter.UNIT)) ? 1 : 0);
    }
}
