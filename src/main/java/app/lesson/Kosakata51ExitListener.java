/*
 * Interstitial ad listener bound to a Kosakata51Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls requestAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata51Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata51ExitListener extends AdListener {
    public final Kosakata51Activity activity;

    public Kosakata51ExitListener(Kosakata51Activity activity) {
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
