// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the Clearcut logging service interface.
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.Wrapped;

public interface ClearcutInterface extends IInterface {
    void reportCode(int versionCode) throws RemoteException;

    void logEvent(Wrapped wrapped, String event) throws RemoteException;

    void logEventWithTag(Wrapped wrapped, String tag, String extra) throws RemoteException;

    void sendExperimentIds(int[] experimentIds) throws RemoteException;

    void setPolicy(int policy) throws RemoteException;

    void sendPayload(byte[] payload) throws RemoteException;

    void flush() throws RemoteException;
}
