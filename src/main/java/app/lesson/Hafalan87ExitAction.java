/*
 * Ad callbacks for Hafalan87Activity: loading does nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan87Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan87ExitAction extends AdListener {
    public final Hafalan87Activity activity;

    public Hafalan87ExitAction(Hafalan87Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, keeping the activity until the ad is dismissed.
        activity.finish();
    }
}
