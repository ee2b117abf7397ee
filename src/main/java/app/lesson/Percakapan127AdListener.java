/*
 * Ad callback for one Percakapan127Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAd first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan127Activity;

import com.google.android.gms.ads.AdListener;

public class Percakapan127AdListener extends AdListener {
public final Percakapan127Activity activity;

    public Percakapan127AdListener(Percakapan127Activity activity) {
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
