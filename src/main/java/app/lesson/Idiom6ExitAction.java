/*
 * Interstitial ad listener bound to an Idiom6Activity: load events are ignored, and once the ad is
 * closed it calls loadInterstitialAd and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom6Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom6ExitAction extends AdListener {
    public final Idiom6Activity activity;

    public Idiom6ExitAction(Idiom6Activity activity) {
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
