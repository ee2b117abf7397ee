// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the native ad controller.
package app.nativead;

import android.content.Context;
import android.os.Handler;

import ads2.AdRequestData;

public class NativeAdController extends BaseAdManager {
    public NativeAdController(Context context, Handler handler) {
        super(context, handler);
    }

    public void reload(AdRequestData request) {
        loadAd(request);
    }
}
