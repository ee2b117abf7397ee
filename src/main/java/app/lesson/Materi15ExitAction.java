/*
 * Interstitial ad listener bound to a Materi15Activity: load events are ignored, and once the ad
 * is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi15Activity;

import com.google.android.gms.ads.AdListener;

public class Materi15ExitAction extends AdListener {
    public final Materi15Activity activity;

    public Materi15ExitAction(Materi15Activity activity) {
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
