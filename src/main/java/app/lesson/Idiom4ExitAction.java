/*
 * Ad callbacks for Idiom4Activity: loading is ignored, and closing the ad calls loadAd, then
 * finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom4Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom4ExitAction extends AdListener {
    public final Idiom4Activity activity;

    public Idiom4ExitAction(Idiom4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Called first, before finish ends the activity.
        activity.loadAd();
        activity.finish();
    }
}
