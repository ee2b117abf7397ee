/*
 * Ad callback for one Kosakata06Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls requestAd first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata06Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata06AdListener extends AdListener {
    public final Kosakata06Activity activity;

    public Kosakata06AdListener(Kosakata06Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.requestAd();
        activity.finish();
    }
}
