/*
 * Ad callback tied to one Hafalan67Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan67Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan67AdListener extends AdListener {
public final Hafalan67Activity activity;

    public Hafalan67AdListener(Hafalan67Activity activity) {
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
