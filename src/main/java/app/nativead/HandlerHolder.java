/*
 * Immutable holder for a single Android Handler reference.
 */
package app.nativead;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
