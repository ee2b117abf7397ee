/*
 * Interstitial ad listener bound to an Idiom7Activity: load events are ignored, and once the ad is
 * closed it calls loadInterstitialAd and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom7Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom7ExitAction extends AdListener {
    public final Idiom7Activity activity;

    public Idiom7ExitAction(Idiom7Activity activity) {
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
