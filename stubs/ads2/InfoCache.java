// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: device info cached per context.
package ads2;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class InfoCache {
    public final Map<Context, CachedInfo> entries = new WeakHashMap<>();
}
