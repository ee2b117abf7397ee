/*
 * Interstitial ad listener bound to a Kosakata75Activity: it does nothing when an ad loads, and
 * when the ad is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata75Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata75ExitAction extends AdListener {
    public final Kosakata75Activity activity;

    public Kosakata75ExitAction(Kosakata75Activity activity) {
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
