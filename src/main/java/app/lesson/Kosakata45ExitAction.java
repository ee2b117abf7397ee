/*
 * Interstitial ad listener bound to a Kosakata45Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata45Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata45ExitAction extends AdListener {
    public final Kosakata45Activity activity;

    public Kosakata45ExitAction(Kosakata45Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
        activity.finish();
    }
}
