// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the asset pack service client: the package, its
// two service connections, the request bundles and the logger.
package oblanex;

import android.os.Bundle;

public final class AssetPackServiceClient {
    public static final Logger f = new Logger("AssetPackServiceImpl");

    public final String a;
    public final ServiceLink c = new ServiceLink();
    public final ServiceLink d = new ServiceLink();

    public AssetPackServiceClient(String packageName) {
        this.a = packageName;
    }

    public static Bundle d(int sessionId, String packName, String moduleName, int chunkIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("pack_name", packName);
        bundle.putString("module_name", moduleName);
        bundle.putInt("chunk_index", chunkIndex);
        return bundle;
    }

    /** The options sent with each call; none are needed here. */
    public static Bundle f() {
        return new Bundle();
    }
}
