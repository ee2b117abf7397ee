/*
 * Ad callbacks for Hafalan85Activity: loading does nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan85Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan85ExitAction extends AdListener {
    public final Hafalan85Activity activity;

    public Hafalan85ExitAction(Hafalan85Activity activity) {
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
