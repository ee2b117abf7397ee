/*
 * Ad listener for a Kosakata15Activity: loading is ignored, and when the ad closes it calls the
 * activity's loadAd and then finishes the activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata15Activity;

public class Kosakata15Callback extends AdListener {

    public final Kosakata15Activity activity;

    public Kosakata15Callback(Kosakata15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // loadAd runs before finish, while the activity is still active.
        activity.loadAd();
        activity.finish();
    }
}
