// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a device info and when it was cached.
package ads2;

import core.Services;

public final class CachedInfo {
    public final long timestamp;
    public final DeviceInfo info;

    public CachedInfo(DeviceInfo info) {
        this.timestamp = Services.getClock().currentTimeMillis();
        this.info = info;
    }
}
