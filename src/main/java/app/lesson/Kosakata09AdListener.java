/*
 * Ad callback for one Kosakata09Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAd first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata09Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata09AdListener extends AdListener {
public final Kosakata09Activity activity;

    public Kosakata09AdListener(Kosakata09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
        activity.finish();
    }
}
