/*
 * When the ad is dismissed, calls the activity's loadAd and then finishes the activity, in that
 * order; ad loading triggers nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses20Activity;

public class Tenses20ExitHandler extends AdListener {
    public final Tenses20Activity activity;

    public Tenses20ExitHandler(Tenses20Activity activity) {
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
