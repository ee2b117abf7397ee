/*
 * Callback interface for ad impression and ad closed notifications.
 */
package app.nativead;

public interface NativeAdCallback {
    void onAdImpression();

    void onAdClosed();
}
