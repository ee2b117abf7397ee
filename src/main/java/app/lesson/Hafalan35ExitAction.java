/*
 * Ad callbacks for Hafalan35Activity: loading does nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan35Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan35ExitAction extends AdListener {
    public final Hafalan35Activity activity;

    public Hafalan35ExitAction(Hafalan35Activity activity) {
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
