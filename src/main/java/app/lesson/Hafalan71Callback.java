/*
 * Ad listener tied to one Hafalan71Activity whose sole reaction to ad events is ending that
 * activity once the ad is dismissed.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan71Activity;

public class Hafalan71Callback extends AdListener {

    /**
     * Set once in the constructor; the activity ended on dismissal.
     */
    public final Hafalan71Activity activity;

    public Hafalan71Callback(Hafalan71Activity activity) {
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
