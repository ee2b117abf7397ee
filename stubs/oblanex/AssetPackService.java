// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the remote asset pack service.
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public interface AssetPackService {
    void g2(String packageName, Bundle request, Bundle options, ChunkFileDescriptorCallback callback) throws RemoteException;

    void N0(String packageName, Bundle options, KeepAliveCallback callback) throws RemoteException;
}
