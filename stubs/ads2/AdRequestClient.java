// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad request client; the concrete client
// connects the request service and reports failures.
package ads2;

import android.content.Context;

public abstract class AdRequestClient {
    public final Object lock = new Object();
    public final AdRequestParams params;
    public AdRequestService requestService;
    public Runnable timeoutRunnable;

    protected AdRequestClient(AdRequestParams params) {
        this.params = params;
    }

    public abstract AdRequestService connect(Context context, AdRequestInfo request);

    public abstract void fail(int errorCode, String message);
}
