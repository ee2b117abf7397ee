/*
 * Ad listener for a Tenses21Activity: loading is ignored, and closing the ad calls the activity's
 * requestAd before finishing that activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses21Activity;

public class Tenses21Callback extends AdListener {

    public final Tenses21Activity activity;

    public Tenses21Callback(Tenses21Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // requestAd runs first, while the activity is still active.
        activity.requestAd();
        activity.finish();
    }
}
