/*
 * Maps each listener-base event one-to-one onto the matching AdCallbacks method and adds no logic
 * of its own.
 */
package ads2;

import api.AdCallbacks;

/**
 * Forwards ad events to an {@link AdCallbacks}.
 */
@Internal
public final class ForwardingAdListener extends AdListenerBase {

    /**
     * Never checked for null, so a null listener fails on the first event.
     */
    public final AdCallbacks listener;

    public ForwardingAdListener(AdCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onOpen() {
        this.listener.onOpened();
    }

    @Override
    public final void onClose() {
        this.listener.onClosed();
    }

    @Override
    public final void onLeave() {
        this.listener.onLeftApplication();
    }

    @Override
    public final void onLoad() {
        this.listener.onLoaded();
    }

    @Override
    public final void onImpression() {
        this.listener.onImpression();
    }

    @Override
    public final void onError(int errorCode) {
        // The error code is passed on unchanged.
        this.listener.onFailed(errorCode);
    }

    @Override
    public final void onComplete() {
        this.listener.onCompleted();
    }
}
