/*
 * Binder-side interface (it extends IInterface) for configuring an ad: the client sets listeners,
 * the request, size, correlator and video options, registers app-event handlers, and can start
 * initialization with a callback. Only some methods declare RemoteException; initialize,
 * getVideoController, setAdListener and setCorrelator do not.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

import client.ClientAdListener;

public interface AdCallbackInterface extends IInterface {

    /**
     * Registers a primary and a fallback handler together for the given string in one call.
     */
    void addAppEventHandler(String        str,
                            EventHandler handler,
                            EventFallbackHandler fallbackHandler) throws RemoteException;

    void initialize(InitRequest request,
                    InitCallback        callback);

    VideoControllerHandle getVideoController();

    void setAdListener(ClientAdListener listener);

    void setAdRequest(AdRequestOptions options) throws RemoteException;

    void setAdSize(AdSizeSpec adSize) throws RemoteException;

    void setAppEventListener(AppEventCallback callback) throws RemoteException;

    void setCorrelator(CorrelatorHolder correlator);

    void setLoaderListener(LoaderListener listener) throws RemoteException;

    void setVideoOptions(VideoOptionsSpec options) throws RemoteException;
}
