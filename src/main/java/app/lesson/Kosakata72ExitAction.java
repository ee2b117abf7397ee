/*
 * Interstitial ad listener bound to a Kosakata72Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata72Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata72ExitAction extends AdListener {
    public final Kosakata72Activity activity;

    public Kosakata72ExitAction(Kosakata72Activity activity) {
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
