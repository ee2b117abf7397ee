// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the handler of a request payload. No ad
// server can be reached here, so handling a payload only logs it.
package ads2;

import android.content.Context;

public final class AdPayloadHandler {
    private final Context context;
    private final RequestOptions options;

    public AdPayloadHandler(Context context, RequestOptions options) {
        this.context = context;
        this.options = options;
    }

    public void handle(AdPayload payload) {
        AdLog.debug("No ad server here; payload for " + context.getPackageName() + " not sent.");
    }
}
