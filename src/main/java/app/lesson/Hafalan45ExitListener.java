/*
 * Ad callbacks for Hafalan45Activity: nothing happens when the ad loads, and closing it finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan45Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan45ExitListener extends AdListener {
    public final Hafalan45Activity activity;

    public Hafalan45ExitListener(Hafalan45Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, so the activity stays until the ad is dismissed.
        activity.finish();
    }
}
