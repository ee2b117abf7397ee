/*
 * Connects the client's request service under the client's lock and, when connect returns null,
 * reports failure code 0 and cancels the pending timeout on the main handler.
 */
package ads2;

/**
 * Runnable which sets the ad request IPC proxy.
 */
public final class AdRequestRunnable implements Runnable {

    public AdRequestClient service;
    public AdRequestInfo request;

    public AdRequestRunnable(AdRequestClient service, AdRequestInfo request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        // Holding service.lock makes the connect-and-assign a single step for other code that
        // synchronizes on the same lock.
        synchronized (this.service.lock) {
            this.service.requestService = this.service.connect(this.service.params.context, this.request);
            if (this.service.requestService == null) {
                this.service.fail(0, "Could not start the ad request service.");
                // The failure is already reported, so the timeout callback is removed and will not
                // run later.
                AdUtil.mainHandler.removeCallbacks(this.service.timeoutRunnable);
            }
        }
    }

}
