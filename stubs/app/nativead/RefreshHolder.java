// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the refresh scheduler of an ad manager: one
// refresh at a time, posted on the manager's handler.
package app.nativead;

import java.lang.ref.WeakReference;

import ads2.AdRequestData;

public final class RefreshHolder {
    private final WeakReference<BaseAdManager> manager;
    private final HandlerHolder handlerHolder;
    public boolean pending;
    public AdRequestData request;

    public RefreshHolder(BaseAdManager manager, HandlerHolder handlerHolder) {
        this.manager = new WeakReference<>(manager);
        this.handlerHolder = handlerHolder;
    }

    public void schedule(AdRequestData request, long delayMillis) {
        if (pending) {
            return;
        }
        pending = true;
        this.request = request;
        handlerHolder.handler.postDelayed(new RefreshTask(this, manager), delayMillis);
    }
}
