/*
 * Passes each setValue straight to its listener, without storing the value or checking for a
 * change, so equal values are delivered again.
 */
package unnamed;

/**
 * Tells the update service, each time it starts, whether any weather widget is placed.
 */
public class ServiceBooleanCallback {

    public interface Listener {
        void onValueChanged(boolean value);
    }

    private final Listener listener;

    public ServiceBooleanCallback(Listener listener) {
        this.listener = listener;
    }

    public void setValue(boolean value) {
        listener.onValueChanged(value);
    }
}
