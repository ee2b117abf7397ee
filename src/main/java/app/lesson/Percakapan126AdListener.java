/*
 * Ad callback for one Percakapan126Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls requestAd first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan126Activity;

import com.google.android.gms.ads.AdListener;

public class Percakapan126AdListener extends AdListener {
public final Percakapan126Activity activity;

    public Percakapan126AdListener(Percakapan126Activity activity) {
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
