/*
 * Ad listener bound to one Cerita3Activity: a loaded ad is ignored, and closing the ad finishes
 * that activity, so the screen ends only after dismissal.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita3Activity;

public class Cerita3Callback extends AdListener {

    public final Cerita3Activity activity;

    public Cerita3Callback(Cerita3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
