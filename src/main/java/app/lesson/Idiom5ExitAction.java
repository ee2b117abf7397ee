/*
 * Interstitial ad listener bound to an Idiom5Activity: load events are ignored, and once the ad is
 * closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom5Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom5ExitAction extends AdListener {
    public final Idiom5Activity activity;

    public Idiom5ExitAction(Idiom5Activity activity) {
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
