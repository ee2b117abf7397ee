/*
 * Interstitial ad listener bound to a Tenses17Activity: load events are ignored, and once the ad
 * is closed it calls requestAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses17Activity;

import com.google.android.gms.ads.AdListener;

public class Tenses17ExitAction extends AdListener {
    public final Tenses17Activity activity;

    public Tenses17ExitAction(Tenses17Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.requestAd();
        activity.finish();
    }
}
