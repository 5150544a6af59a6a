/*
 * Keeps an AffiliateActivity's boundService field in step with the service binding. When the
 * service connects, the field gets the interface that wraps the binder; when it disconnects, the
 * field is cleared to null. Each event is also logged with the component name when debug is on.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.theme.the.white.gift.boxes.absolutewhite.AffiliateActivity;

public class ActivityServiceConnection implements ServiceConnection {

    final AffiliateActivity activity;

    public ActivityServiceConnection(AffiliateActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (AffiliateActivity.isDebug()) {
            Logger.d("AffiliateActivity", "onServiceDisconnected name  == " + name);
        }
        // After a disconnect the field stays null until onServiceConnected runs again.
        activity.boundService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (AffiliateActivity.isDebug()) {
            Logger.d("AffiliateActivity", "onServiceConnected name  == " + name);
        }

        // asInterface turns the raw binder into the Stub's typed interface, which is what the
        // activity holds.
        activity.boundService = ServiceBinderHelper.Stub.asInterface(service);
    }

}
