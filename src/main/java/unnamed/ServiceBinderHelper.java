/*
 * A binder interface with no methods. Its Stub registers itself under DESCRIPTOR, so a caller in
 * the same process gets the Stub back from asInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The polling service's binder, shaped as AIDL would make it; it has no calls yet. */
public interface ServiceBinderHelper extends IInterface {

    class Stub extends Binder implements ServiceBinderHelper {

        static final String DESCRIPTOR = "unnamed.ServiceBinderHelper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceBinderHelper asInterface(IBinder binder) {
            // queryLocalInterface returns null for a binder from another process, so asInterface
            // then returns null as well.
            return binder == null ? null : (ServiceBinderHelper) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
