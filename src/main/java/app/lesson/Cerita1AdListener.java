/*
 * Ad callback tied to one Cerita1Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita1Activity;

import com.google.android.gms.ads.AdListener;

public class Cerita1AdListener extends AdListener {
    public final Cerita1Activity activity;

    public Cerita1AdListener(Cerita1Activity activity) {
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
