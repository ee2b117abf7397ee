/*
 * Ad callbacks for Hafalan39Activity: loading does nothing, and closing the ad ends the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan39Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan39ExitAction extends AdListener {
    public final Hafalan39Activity activity;

    public Hafalan39ExitAction(Hafalan39Activity activity) {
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
