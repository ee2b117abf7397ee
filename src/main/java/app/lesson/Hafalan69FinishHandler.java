/*
 * Closes the activity when its ad is dismissed; the ad-loaded callback is overridden to do
 * nothing, so only dismissal has an effect.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan69Activity;

public class Hafalan69FinishHandler extends AdListener {
    public final Hafalan69Activity activity;

    public Hafalan69FinishHandler(Hafalan69Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdLoaded() {}
}
