/*
 * When the ad is dismissed, calls the activity's loadAd and then finishes the activity, in that
 * order; ad loading triggers nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi20Activity;

public class Materi20ExitHandler extends AdListener {
    public final Materi20Activity activity;

    public Materi20ExitHandler(Materi20Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {}
}
