/*
 * Ad callback for one Tenses18Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadInterstitial first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses18Activity;

import com.google.android.gms.ads.AdListener;

public class Tenses18AdListener extends AdListener {
    public final Tenses18Activity activity;

    public Tenses18AdListener(Tenses18Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
        activity.finish();
    }
}
