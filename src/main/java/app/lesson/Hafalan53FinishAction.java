/*
 * Ad callbacks for Hafalan53Activity: loading triggers nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan53Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan53FinishAction extends AdListener {
    public final Hafalan53Activity activity;

    public Hafalan53FinishAction(Hafalan53Activity activity) {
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
