/*
 * Interstitial ad listener bound to a Materi13Activity: it does nothing when an ad loads, and when
 * the ad is closed it calls loadAdRequest and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi13Activity;

import com.google.android.gms.ads.AdListener;

public class Materi13ExitAction extends AdListener {
    public final Materi13Activity activity;

    public Materi13ExitAction(Materi13Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        activity.finish();
    }
}
