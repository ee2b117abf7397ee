// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the remote asset pack service.
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public interface AssetPackService {
    void getChunkFileDescriptor(String packageName, Bundle request, Bundle options, ChunkFileDescriptorCallback callback) throws RemoteException;

    void keepAlive(String packageName, Bundle options, KeepAliveCallback callback) throws RemoteException;
}
