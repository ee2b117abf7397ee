/*
 * Ad callbacks for Idiom2Activity: loading is ignored, and closing the ad calls loadAd, then
 * finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom2Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom2ExitListener extends AdListener {
    public final Idiom2Activity activity;

    public Idiom2ExitListener(Idiom2Activity activity) {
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
