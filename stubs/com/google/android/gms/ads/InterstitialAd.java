// Plain stand-in for the Google Mobile Ads (AdMob) API, which is not available here. With a unit id,
// loadAd makes the ad loaded and tells the listener; show() posts the close to the main looper, so a
// listener set right after show() still hears it. Like the service, loadAd throws without a unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) throw new IllegalStateException("loadAd needs an ad unit id");
        // Loaded at once, where the real InterstitialAd waits for the network.
        loaded = true;
        main.post(() -> { if (listener != null) listener.onAdLoaded(); });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> { if (listener != null) listener.onAdClosed(); });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
