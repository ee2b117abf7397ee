/*
 * Ad callbacks for Hafalan47Activity: nothing happens when the ad loads, and closing it finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan47Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan47ExitListener extends AdListener {
    public final Hafalan47Activity activity;

    public Hafalan47ExitListener(Hafalan47Activity activity) {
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
