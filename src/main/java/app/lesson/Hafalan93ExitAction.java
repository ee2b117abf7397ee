/*
 * Ad callbacks for Hafalan93Activity: loading does nothing, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan93Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan93ExitAction extends AdListener {
    public final Hafalan93Activity activity;

    public Hafalan93ExitAction(Hafalan93Activity activity) {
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
