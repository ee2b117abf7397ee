/*
 * Relays rewarded-ad events from this listener base to a mediation adapter. Started and completed
 * events go straight to the AdapterCallbacks form of the listener. Every other event looks up a
 * RewardedListenerWrapper through AbstractAdViewAdapter.zza on that callback's adapter, runs the
 * main-thread check, logs, and calls the wrapper's service with the adapter wrapped in a
 * WrappedObject. Each RemoteException from the service is logged and swallowed, so no event passes
 * a remote failure back to its caller.
 */
package ads2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import adapter.AdapterCallbacks;
import checks.ThreadChecks;
import mediation.MediationListener;
import wrapper.WrappedObject;

@Internal
public final class AdapterListenerForwarder extends RewardedListenerBase {

    /**
     * May be null, in which case every callback is a no-op; when non-null it must be an
     * AdapterCallbacks, because each method casts it.
     */
    public final MediationListener listener;

    public AdapterListenerForwarder(MediationListener listenerToForward) {
        this.listener = listenerToForward;
    }

    @Override
    public final void onAdCompleted() {
        // Only the adapter callback runs here; unlike the other events there is no main-thread
        // check, logging or remote call.
        if (this.listener != null) {
            ((AdapterCallbacks) this.listener).onCompleted();
        }
    }

    @Override
    public final void onAdStarted() {
        if (this.listener != null) {
            ((AdapterCallbacks) this.listener).onStarted();
        }
    }

    @Override
    public final void onRewarded(RewardItemProxy rewardItem) {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            // In every method that forwards to the service, the main-thread check comes before the
            // service call.
            ThreadChecks.checkMainThread("onRewarded must be called on the main UI thread.");
            AdLog.debug("Adapter called onRewarded.");
            try {
                RewardedListenerService service = adapterListener.service;
                WrappedObject wrap = new WrappedObject<>(mAdapter);
                String str = null;
                // Type and amount are read in separate try blocks so a RemoteException on one
                // still forwards the other; a null reward item yields a null type and an amount of
                // 0. Example: if getType throws and getAmount returns 10, the service receives
                // RewardInfo(null, 10).
                if (rewardItem != null) {
                    try {
                        str = rewardItem.getType();
                    } catch (RemoteException e) {
                        AdLog.warn("Could not forward getType to RewardItem", e);
                    }
                }
                int amount = 0;
                if (rewardItem != null) {
                    try {
                        amount = rewardItem.getAmount();
                    } catch (RemoteException e) {
                        AdLog.warn("Could not forward getAmount to RewardItem", e);
                    }
                }
                // Only this call's RemoteException reaches the outer catch; failures of getType
                // and getAmount are handled above.
                service.onRewarded(wrap, new RewardInfo(str, amount));
            } catch (RemoteException e2) {
                AdLog.warn("Could not call onRewarded.", e2);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            ThreadChecks.checkMainThread("onAdFailedToLoad must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdFailedToLoad.");
            try {
                // The error code is passed through unchanged.
                adapterListener.service.onAdFailedToLoad(new WrappedObject<>(mAdapter), errorCode);
            } catch (RemoteException e) {
                AdLog.warn("Could not call onAdFailedToLoad.", e);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            ThreadChecks.checkMainThread("onAdClosed must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdClosed.");
            try {
                adapterListener.service.onAdClosed(new WrappedObject<>(mAdapter));
            } catch (RemoteException e) {
                AdLog.warn("Could not call onAdClosed.", e);
            }
            // Called with null after the close has been forwarded, whether or not the service call
            // succeeded, since its RemoteException is caught above; no other event makes this
            // call.
            AbstractAdViewAdapter.zza(callback.adapter, null);
        }
    }

    @Override
    public final void onAdLeftApplication() {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            ThreadChecks.checkMainThread("onAdLeftApplication must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdLeftApplication.");
            try {
                adapterListener.service.onAdLeftApplication(new WrappedObject<>(mAdapter));
            } catch (RemoteException e) {
                AdLog.warn("Could not call onAdLeftApplication.", e);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            ThreadChecks.checkMainThread("onAdLoaded must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdLoaded.");
            try {
                adapterListener.service.onAdLoaded(new WrappedObject<>(mAdapter));
            } catch (RemoteException e) {
                AdLog.warn("Could not call onAdLoaded.", e);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        if (this.listener != null) {
            AdapterCallbacks callback = (AdapterCallbacks) this.listener;
            RewardedListenerWrapper adapterListener = (RewardedListenerWrapper) AbstractAdViewAdapter.zza(callback.adapter);
            AbstractAdViewAdapter mAdapter = callback.adapter;
            ThreadChecks.checkMainThread("onAdOpened must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdOpened.");
            try {
                adapterListener.service.onAdOpened(new WrappedObject<>(mAdapter));
            } catch (RemoteException e) {
                AdLog.warn("Could not call onAdOpened.", e);
            }
        }
    }
}
