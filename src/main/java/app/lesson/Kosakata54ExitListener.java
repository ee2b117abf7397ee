/*
 * Interstitial ad listener bound to a Kosakata54Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata54Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata54ExitListener extends AdListener {
    public final Kosakata54Activity activity;

    public Kosakata54ExitListener(Kosakata54Activity activity) {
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
