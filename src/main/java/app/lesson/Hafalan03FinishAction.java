/*
 * Ad callbacks for Hafalan03Activity: nothing happens when the ad loads, and closing it finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan03Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan03FinishAction extends AdListener {
    public final Hafalan03Activity activity;

    public Hafalan03FinishAction(Hafalan03Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, so the screen stays up until the ad is dismissed.
        activity.finish();
    }
}
