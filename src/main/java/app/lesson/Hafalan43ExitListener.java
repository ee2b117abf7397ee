/*
 * Ad callbacks for Hafalan43Activity: nothing happens when the ad loads, and closing it finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan43Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan43ExitListener extends AdListener {
    public final Hafalan43Activity activity;

    public Hafalan43ExitListener(Hafalan43Activity activity) {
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
