// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the asset pack service client: the package, its
// two service connections, the request bundles and the logger.
package oblanex;

import android.os.Bundle;

public final class AssetPackServiceClient {
    public static final Logger logger = new Logger("AssetPackServiceImpl");

    public final String packageName;
    public final ServiceLink chunkConnection = new ServiceLink();
    public final ServiceLink keepAliveConnection = new ServiceLink();

    public AssetPackServiceClient(String packageName) {
        this.packageName = packageName;
    }

    public static Bundle chunkRequest(int sessionId, String packName, String moduleName, int chunkIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("pack_name", packName);
        bundle.putString("module_name", moduleName);
        bundle.putInt("chunk_index", chunkIndex);
        return bundle;
    }

    /** The options sent with each call; none are needed here. */
    public static Bundle options() {
        return new Bundle();
    }
}
