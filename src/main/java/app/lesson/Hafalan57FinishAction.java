/*
 * Ad callbacks for Hafalan57Activity: loading triggers nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan57Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan57FinishAction extends AdListener {
    public final Hafalan57Activity activity;

    public Hafalan57FinishAction(Hafalan57Activity activity) {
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
