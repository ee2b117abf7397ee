/*
 * Ad callbacks for Hafalan05Activity: loading is ignored, and closing the ad ends the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan05Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan05FinishAction extends AdListener {
    public final Hafalan05Activity activity;

    public Hafalan05FinishAction(Hafalan05Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, so the activity lasts until the ad is dismissed.
        activity.finish();
    }
}
