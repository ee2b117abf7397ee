// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the fetcher of assets cached by GMS core. No
// GMS core asset cache can be reached here, so it never has a response (null).
package ads2;

import android.content.Context;

public final class GmsAssetFetcher {
    public final Context context;

    public GmsAssetFetcher(Context context) {
        this.context = context;
    }

    public NetResponse fetch(NetRequest request) {
        return null;
    }
}
