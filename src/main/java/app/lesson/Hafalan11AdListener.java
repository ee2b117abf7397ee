/*
 * Ad callback tied to one Hafalan11Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan11Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan11AdListener extends AdListener {
    public final Hafalan11Activity activity;

    public Hafalan11AdListener(Hafalan11Activity activity) {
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
