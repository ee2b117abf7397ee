// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the device info builder; built on a cached
// info it keeps that info's values instead of collecting them again.
package ads2;

import android.content.Context;

import core.Services;

public final class InfoBuilder {
    private final Context context;
    private final DeviceInfo base;

    public InfoBuilder(Context context) {
        this(context, null);
    }

    public InfoBuilder(Context context, DeviceInfo base) {
        this.context = context;
        this.base = base;
    }

    public DeviceInfo build() {
        if (base != null) {
            return new DeviceInfo(base.packageName, base.collectedAt);
        }
        return new DeviceInfo(context.getPackageName(), Services.getClock().currentTimeMillis());
    }
}
