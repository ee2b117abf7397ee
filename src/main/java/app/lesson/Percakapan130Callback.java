/*
 * Ad listener for a Percakapan130Activity: loading is ignored, and closing the ad calls
 * loadInterstitialAd on the activity and then finishes it.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan130Activity;

public class Percakapan130Callback extends AdListener {
    public final Percakapan130Activity activity;

    public Percakapan130Callback(Percakapan130Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // loadInterstitialAd runs before finish, while the activity is still active.
        activity.loadInterstitialAd();
        activity.finish();
    }
}
