/*
 * Ad callback for one Kosakata03Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAdRequest first and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata03Activity;

import com.google.android.gms.ads.AdListener;

public class Kosakata03AdListener extends AdListener {
    public final Kosakata03Activity activity;

    public Kosakata03AdListener(Kosakata03Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        activity.finish();
    }
}
