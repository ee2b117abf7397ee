/*
 * Ad callback tied to one Hafalan09Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan09Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan09AdListener extends AdListener {
    public final Hafalan09Activity activity;

    public Hafalan09AdListener(Hafalan09Activity activity) {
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
