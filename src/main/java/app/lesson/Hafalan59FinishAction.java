/*
 * Ad callbacks for Hafalan59Activity: loading triggers nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan59Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan59FinishAction extends AdListener {
    public final Hafalan59Activity activity;

    public Hafalan59FinishAction(Hafalan59Activity activity) {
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
