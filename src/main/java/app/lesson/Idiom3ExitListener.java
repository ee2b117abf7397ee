/*
 * Ad callbacks for Idiom3Activity: loading is ignored, and closing the ad calls loadAd, then
 * finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom3Activity;

import com.google.android.gms.ads.AdListener;

public class Idiom3ExitListener extends AdListener {
    public final Idiom3Activity activity;

    public Idiom3ExitListener(Idiom3Activity activity) {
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
