/*
 * Builds device info for a context. When the per-context cache entry is still fresh and reuse is
 * enabled, the previous result seeds the builder; otherwise the info is built from scratch, and
 * the result is stored back either way.
 */
package ads2;

import android.content.Context;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import core.Services;

public final class CachedInfoCallable implements Callable {

    public InfoCache cache;
    public Context context;

    public CachedInfoCallable(InfoCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final Object call() {
        DeviceInfo info;
        // The cache is a WeakHashMap keyed by Context, so an entry disappears once its Context is
        // no longer strongly reachable.
        CachedInfo cachedInfo = (CachedInfo) ((WeakHashMap) this.cache.entries).get(this.context);
        // Reuse needs an entry, timestamp + TTL >= now, and the reuse flag. Example: with
        // timestamp 1000 and TTL 500, the entry is reused at now 1400, and info is rebuilt from
        // scratch at 1600.
        if (cachedInfo != null
                && cachedInfo.timestamp + ConfigHolder.getFlags().get(ConfigFlags.INFO_CACHE_TTL_MS).longValue()
                        >= Services.getClock().currentTimeMillis()
                && ConfigHolder.getFlags().get(ConfigFlags.REUSE_CACHED_INFO).booleanValue()) {
            info = new InfoBuilder(this.context, cachedInfo.info).build();
        } else {
            info = new InfoBuilder(this.context).build();
        }
        ((WeakHashMap) this.cache.entries).put(this.context, new CachedInfo(info));
        return info;
    }
}
