/*
 * Ad callback for one Idiom8Activity: onAdLoaded is empty, and closing the ad first calls the
 * activity's loadInterstitialAd and only then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom8Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom8AdListener extends AdListener {
    public final Idiom8Activity activity;

    public Idiom8AdListener(Idiom8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.finish();
    }
}
