/*
 * Ad callbacks for Hafalan37Activity: a load is ignored, and closing the ad finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan37Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan37ExitAction extends AdListener {
    public final Hafalan37Activity activity;

    public Hafalan37ExitAction(Hafalan37Activity activity) {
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
