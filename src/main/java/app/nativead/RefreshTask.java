/*
 * Runnable that carries out one scheduled refresh: it clears the holder's pending flag, then, if
 * the weakly held manager still exists, loads the held request or, when canRefresh refuses,
 * schedules the same request again for later.
 */
package app.nativead;

import java.lang.ref.WeakReference;

import ads2.AdLog;
import ads2.AdRequestData;

public final class RefreshTask implements Runnable {
    public WeakReference viewRef;
    public RefreshHolder holder;

    public RefreshTask(RefreshHolder holder, WeakReference viewRef) {
        this.holder = holder;
        this.viewRef = viewRef;
    }

    @Override
    public final void run() {
        holder.pending = false;
        // If the manager has been garbage-collected the task does nothing; the weak reference
        // keeps a queued task from holding the manager alive.
        final BaseAdManager view = (BaseAdManager) viewRef.get();

        if(view != null) {
            final AdRequestData request = holder.request;
            // The log message speaks of visibility, but the choice rests only on what canRefresh
            // returns for this request.
            if(!view.canRefresh(request)) {
                AdLog.info("Ad is not visible. Not refreshing ad.");
                // try again in one minute
                view.refreshScheduler.schedule(request, 60000L);
            } else {
                view.loadAd(request);
            }
        }
    }
}
