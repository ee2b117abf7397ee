// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the local wrapper of an object. It is not a
// Binder itself; its binder is made when first asked for.
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public final class WrappedObject<T> implements Wrapped {
    private final T object;
    private Binder binder;

    public WrappedObject(T object) {
        this.object = object;
    }

    @Override
    public synchronized IBinder asBinder() {
        if (binder == null) {
            binder = new Binder();
            binder.attachInterface(this, DESCRIPTOR);
        }
        return binder;
    }

    public static Object unwrap(Wrapped wrapped) {
        if (wrapped instanceof WrappedObject) {
            return ((WrappedObject<?>) wrapped).object;
        }
        throw new IllegalArgumentException("Not a local wrapped object");
    }
}
