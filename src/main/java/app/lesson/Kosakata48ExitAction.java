/*
 * Interstitial ad listener bound to a Kosakata48Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata48Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata48ExitAction extends AdListener {
    public final Kosakata48Activity activity;

    public Kosakata48ExitAction(Kosakata48Activity activity) {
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
