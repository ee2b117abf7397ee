/*
 * Interstitial ad listener bound to a Kosakata60Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata60Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata60ExitListener extends AdListener {
    public final Kosakata60Activity activity;

    public Kosakata60ExitListener(Kosakata60Activity activity) {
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
