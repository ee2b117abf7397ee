// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an object wrapped to pass through a Binder.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public interface Wrapped extends IInterface {
    String DESCRIPTOR = "wrapper.Wrapped";

    final class Stub {
        private Stub() {
        }

        /** The local wrapper behind a binder, or, for a remote one, a wrapper of the binder alone. */
        public static Wrapped asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Wrapped) {
                return (Wrapped) local;
            }
            return () -> binder;
        }
    }
}
