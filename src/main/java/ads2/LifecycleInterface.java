/*
 * Binder interface of five ad playback callbacks (prepared, started, finished, failed and mute
 * change), each able to throw RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface LifecycleInterface extends IInterface {

    void onAdFailed() throws RemoteException;

    void onAdFinished() throws RemoteException;

    void onAdStarted() throws RemoteException;

    void onMuteChanged(boolean z) throws RemoteException;

    void onAdPrepared() throws RemoteException;

}
