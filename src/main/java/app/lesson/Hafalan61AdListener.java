/*
 * Ad callback tied to one Hafalan61Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan61Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan61AdListener extends AdListener {
public final Hafalan61Activity activity;

    public Hafalan61AdListener(Hafalan61Activity activity) {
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
