// Plain stand-in for the Google Mobile Ads (AdMob) API, which is not available here: the two callbacks
// that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
