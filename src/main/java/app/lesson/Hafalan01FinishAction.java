/*
 * Ad callbacks for Hafalan01Activity: a loaded ad triggers nothing, and closing the ad finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan01Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan01FinishAction extends AdListener {
    public final Hafalan01Activity activity;

    public Hafalan01FinishAction(Hafalan01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, so the activity stays open until the ad is dismissed.
        activity.finish();
    }
}
