// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an ad manager.
package app.nativead;

import android.content.Context;
import android.os.Handler;

public class AdManager extends BaseAdManager {
    public AdManager(Context context, Handler handler) {
        super(context, handler);
    }
}
