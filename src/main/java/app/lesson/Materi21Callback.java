/*
 * Ad listener for a Materi21Activity: loading is ignored, and closing the ad calls the activity's
 * loadAd before finishing that activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi21Activity;

public class Materi21Callback extends AdListener {

    public final Materi21Activity activity;

    public Materi21Callback(Materi21Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // loadAd is called first, while the activity is still active.
        activity.loadAd();
        activity.finish();
    }

}
