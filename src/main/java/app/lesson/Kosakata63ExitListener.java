/*
 * Interstitial ad listener bound to a Kosakata63Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata63Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata63ExitListener extends AdListener {
    public final Kosakata63Activity activity;

    public Kosakata63ExitListener(Kosakata63Activity activity) {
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
