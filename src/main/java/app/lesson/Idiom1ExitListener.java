/*
 * Ad callbacks for Idiom1Activity: loading does nothing, while closing the ad calls
 * loadInterstitialAd and then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom1Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom1ExitListener extends AdListener {
    public final Idiom1Activity activity;

    public Idiom1ExitListener(Idiom1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Called before finish, while the activity is still running.
        activity.loadInterstitialAd();
        activity.finish();
    }
}
