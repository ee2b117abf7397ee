/*
 * Ad callback tied to one Hafalan13Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan13Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan13AdListener extends AdListener {
    public final Hafalan13Activity activity;

    public Hafalan13AdListener(Hafalan13Activity activity) {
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
