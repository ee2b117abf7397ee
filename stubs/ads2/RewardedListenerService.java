// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the remote rewarded-video listener.
package ads2;

import android.os.RemoteException;

import wrapper.Wrapped;

public interface RewardedListenerService {
    void onRewarded(Wrapped adapter, RewardInfo reward) throws RemoteException;

    void onAdFailedToLoad(Wrapped adapter, int errorCode) throws RemoteException;

    void onAdClosed(Wrapped adapter) throws RemoteException;

    void onAdLeftApplication(Wrapped adapter) throws RemoteException;

    void onAdLoaded(Wrapped adapter) throws RemoteException;

    void onAdOpened(Wrapped adapter) throws RemoteException;
}
