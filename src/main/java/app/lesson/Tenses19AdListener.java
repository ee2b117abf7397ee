/*
 * Ad callback for one Tenses19Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAd, then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses19Activity;

import com.google.android.gms.ads.AdListener;

public class Tenses19AdListener extends AdListener {
    public final Tenses19Activity activity;

    public Tenses19AdListener(Tenses19Activity activity) {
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
