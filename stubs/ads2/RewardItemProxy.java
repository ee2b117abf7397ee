// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a remote reward item.
package ads2;

import android.os.RemoteException;

public interface RewardItemProxy {
    String getType() throws RemoteException;

    int getAmount() throws RemoteException;
}
