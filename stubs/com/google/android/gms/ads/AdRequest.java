// Plain stand-in for the Google Mobile Ads (AdMob) API, which is not available here: an empty request.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
