/*
 * Ad callback tied to one Hafalan07Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan07Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan07AdListener extends AdListener {
    public final Hafalan07Activity activity;

    public Hafalan07AdListener(Hafalan07Activity activity) {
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
