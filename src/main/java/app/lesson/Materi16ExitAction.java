/*
 * Interstitial ad listener bound to a Materi16Activity: it does nothing when an ad loads, and when
 * the ad is closed it calls loadAdRequest and then finishes that activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi16Activity;

import com.google.android.gms.ads.AdListener;

public class Materi16ExitAction extends AdListener {
    public final Materi16Activity activity;

    public Materi16ExitAction(Materi16Activity activity) {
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
