/*
 * Runnable that reloads the owning controller with the request it last stored, read at run time.
 */
package app.nativead;

public final class LoadTask implements Runnable {
    public NativeAdController owner;

    public LoadTask(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.reload(owner.lastRequest);
    }
}
