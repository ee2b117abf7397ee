/*
 * Ad callback for one Tenses1Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAd, then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses1Activity;

import com.google.android.gms.ads.AdListener;

public class Tenses1AdListener extends AdListener {
    public final Tenses1Activity activity;

    public Tenses1AdListener(Tenses1Activity activity) {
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
