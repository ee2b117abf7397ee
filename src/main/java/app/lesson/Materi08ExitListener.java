/*
 * Interstitial ad listener bound to a Materi08Activity: load events are ignored, and once the ad
 * is closed it calls loadAd and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi08Activity;

import com.google.android.gms.ads.AdListener;

public class Materi08ExitListener extends AdListener {
    public final Materi08Activity activity;

    public Materi08ExitListener(Materi08Activity activity) {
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
