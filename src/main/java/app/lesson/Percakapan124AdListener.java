/*
 * Ad callback for one Percakapan124Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAd first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan124Activity;

import com.google.android.gms.ads.AdListener;

public class Percakapan124AdListener extends AdListener {
    public final Percakapan124Activity activity;

    public Percakapan124AdListener(Percakapan124Activity activity) {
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
