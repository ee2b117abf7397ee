/*
 * Interstitial ad listener bound to a Kosakata57Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata57Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata57ExitListener extends AdListener {
    public final Kosakata57Activity activity;

    public Kosakata57ExitListener(Kosakata57Activity activity) {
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
