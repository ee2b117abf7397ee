// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the listener of loaded app-install ads.
package ads2;

import android.os.RemoteException;

public interface AppInstallAdLoadedListener {
    void onAppInstallAdLoaded(AppInstallAd ad) throws RemoteException;
}
