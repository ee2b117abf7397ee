/*
 * Interstitial ad listener bound to a Kosakata42Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata42Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata42ExitAction extends AdListener {
    public final Kosakata42Activity activity;

    public Kosakata42ExitAction(Kosakata42Activity activity) {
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
