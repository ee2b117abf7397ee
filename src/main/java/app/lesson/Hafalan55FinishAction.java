/*
 * Ad callbacks for Hafalan55Activity: loading triggers nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan55Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan55FinishAction extends AdListener {
    public final Hafalan55Activity activity;

    public Hafalan55FinishAction(Hafalan55Activity activity) {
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
