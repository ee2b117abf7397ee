/*
 * Ad callbacks for Hafalan41Activity: loading is ignored, and closing the ad finishes the
 * activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan41Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan41ExitAction extends AdListener {
    public final Hafalan41Activity activity;

    public Hafalan41ExitAction(Hafalan41Activity activity) {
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
