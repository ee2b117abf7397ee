/*
 * Binder stub that answers ICustomRenderedAd calls by casting itself to CustomRenderedAdImpl, so
 * it works only when the concrete subclass is that type. Codes 1 and 2 return the base URL and
 * content strings, 3 installs a rendered view and pushes an update, 4 records an impression, and 5
 * records a click and then reports it.
 */
package ads2;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import core.AdState;
import core.BaseAdManager;
import wrapper.Wrapped;
import wrapper.WrappedObject;

/**
 * Binder stub for the ICustomRenderedAd interface.
 */
public abstract class CustomRenderedAdStub extends BaseStub implements CustomRenderedAd {

    public CustomRenderedAdStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transactions the base class handles are consumed before any of the codes below are
        // checked.
        if (dispatchTransaction(code, data, reply, flags)) {
            return true;
        }
        String str;
        switch (code) {
            case 1:
                str = ((CustomRenderedAdImpl) this).baseUrl;
                break;
            case 2:
                str = ((CustomRenderedAdImpl) this).content;
                break;
            case 3: {
                Wrapped wrapped = Wrapped.Stub.asInterface(data.readStrongBinder());
                // A null wrapper skips the update, but the call still replies with no exception.
                if (wrapped != null) {
                    View view = (View) WrappedObject.unwrap(wrapped);
                    BaseAdManager manager = (BaseAdManager) ((CustomRenderedAdImpl) this).controller;
                    AdState state = manager.state;
                    state.renderedView = view;
                    // The view is stored on the shared state before the update is sent, and the
                    // update carries the state's current ad.
                    manager.handleUpdate(new ViewUpdate(state.currentAd));
                }
                reply.writeNoException();
                return true;
            }
            case 4:
                ((BaseAdManager) ((CustomRenderedAdImpl) this).controller).recordImpression();
                reply.writeNoException();
                return true;
            case 5: {
                BaseAdManager manager = (BaseAdManager) ((CustomRenderedAdImpl) this).controller;
                manager.recordClick();
                manager.notifyClick();
                reply.writeNoException();
                return true;
            }
            default:
                // Unknown codes return false so the binder reports them as unhandled.
                return false;
        }
        // Only codes 1 and 2 reach this shared tail, which writes the no-exception marker before
        // the string.
        reply.writeNoException();
        reply.writeString(str);
        return true;
    }

}
