/*
 * Ad callback tied to one Hafalan63Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan63Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan63AdListener extends AdListener {
    public final Hafalan63Activity activity;

    public Hafalan63AdListener(Hafalan63Activity activity) {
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
