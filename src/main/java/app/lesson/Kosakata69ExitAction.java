/*
 * Interstitial ad listener bound to a Kosakata69Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata69Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata69ExitAction extends AdListener {
    public final Kosakata69Activity activity;

    public Kosakata69ExitAction(Kosakata69Activity activity) {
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
