/*
 * Runnable that passes an already loaded app-install ad to the listener held in the owning
 * controller's state, and does nothing when no listener is set.
 */
package app.nativead;

import android.os.RemoteException;

import ads2.AdLog;
import ads2.AppInstallAd;
import ads2.AppInstallAdLoadedListener;

public final class AppInstallAdTask implements Runnable {
    public NativeAdController owner;
    public AppInstallAd appInstallAd;

    public AppInstallAdTask(NativeAdController owner, AppInstallAd appInstallAd) {
        this.owner = owner;
        this.appInstallAd = appInstallAd;
    }

    @Override
    public final void run() {
        try {
            // The listener is read when the task runs, not when it is built, so a listener set or
            // cleared in between takes effect.
            AppInstallAdLoadedListener listener = owner.state.appInstallListener;
            if(listener != null) {
                listener.onAppInstallAdLoaded(appInstallAd);
            }
        } catch (RemoteException e) {
            AdLog.error("Could not call OnAppInstallAdLoadedListener.onAppInstallAdLoaded().", e);
        }
    }
}
