/*
 * Closes the activity when its ad is dismissed; the ad-loaded callback is overridden to do
 * nothing, so only dismissal has an effect.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita2Activity;

public class Cerita2FinishHandler extends AdListener {
    public final Cerita2Activity activity;

    public Cerita2FinishHandler(Cerita2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdLoaded() {}
}
