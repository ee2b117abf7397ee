/*
 * Ad listener tied to one Hafalan17Activity whose sole reaction to ad events is ending that
 * activity when the ad is dismissed.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan17Activity;

public class Hafalan17Callback extends AdListener {

    /**
     * Set once in the constructor; the activity ended on dismissal.
     */
    public final Hafalan17Activity activity;

    public Hafalan17Callback(Hafalan17Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * onAdLoaded does nothing; only dismissal finishes the activity.
     */
    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
