// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the base of Binder stubs. It answers the
// system transactions and checks the interface token of calls, which it leaves to the subclass.
package ads2;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder {
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
