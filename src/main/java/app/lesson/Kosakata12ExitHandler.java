/*
 * When the ad is dismissed, calls the activity's loadAd and then finishes the activity, in that
 * order; the ad-loaded callback does nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata12Activity;

public class Kosakata12ExitHandler extends AdListener {
    public final Kosakata12Activity activity;

    public Kosakata12ExitHandler(Kosakata12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {}
}
