/*
 * When the ad is dismissed, calls the activity's loadInterstitial and then finishes the activity,
 * in that order; ad loading triggers nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan128Activity;

public class Percakapan128ExitHandler extends AdListener {
    public final Percakapan128Activity activity;

    public Percakapan128ExitHandler(Percakapan128Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {}
}
