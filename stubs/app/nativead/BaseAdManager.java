// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad manager base of native ads (one class
// with core.BaseAdManager, which it extends). It refreshes only while its rendered view is shown.
package app.nativead;

import android.content.Context;
import android.os.Handler;

import ads2.AdRequestData;

public class BaseAdManager extends core.BaseAdManager {
    public final RefreshHolder refreshScheduler;
    public AdRequestData lastRequest;

    public BaseAdManager(Context context, Handler handler) {
        state.context = context;
        refreshScheduler = new RefreshHolder(this, new HandlerHolder(handler));
    }

    public boolean canRefresh(AdRequestData request) {
        return state.renderedView != null && state.renderedView.isShown();
    }

    public void loadAd(AdRequestData request) {
        lastRequest = request;
    }
}
