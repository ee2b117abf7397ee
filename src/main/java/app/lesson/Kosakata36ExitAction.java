/*
 * Interstitial ad listener bound to a Kosakata36Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata36Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata36ExitAction extends AdListener {
    public final Kosakata36Activity activity;

    public Kosakata36ExitAction(Kosakata36Activity activity) {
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
