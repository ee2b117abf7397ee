/*
 * Reads the user agent from a new WebView, falls back to AdUtil's default on any Throwable, and
 * stores the result on the host before waking all threads waiting on host.lock.
 */
package ads2;

import android.content.Context;
import android.webkit.WebView;

/**
 * Reads the default WebView user agent and publishes it to the waiting {@link AdUtil}.
 */
public final class UserAgentRunnable implements Runnable {

    public AdUtil host;

    public Context context;

    public UserAgentRunnable(AdUtil host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        // notifyAll requires holding the monitor, and setting the field under the same lock lets
        // waiters see the value when they wake.
        synchronized (this.host.lock) {
            String userAgent;
            try {
                userAgent = new WebView(this.context).getSettings().getUserAgentString();
            } catch (Throwable e) {
                // Catching Throwable means waiters always receive a value and are always woken.
                userAgent = AdUtil.getDefaultUserAgent();
            }
            this.host.userAgent = userAgent;
            this.host.lock.notifyAll();
        }
    }
}
