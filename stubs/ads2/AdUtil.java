// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: ad utilities: the main-thread handler and the
// user agent that waiters on the lock receive.
package ads2;

import android.os.Handler;
import android.os.Looper;

public final class AdUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Object lock = new Object();
    public String userAgent;

    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent");
    }
}
