/*
 * Ad callback for one Materi19Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls requestAd, then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi19Activity;

import com.google.android.gms.ads.AdListener;

public class Materi19AdListener extends AdListener {
public final Materi19Activity activity;

    public Materi19AdListener(Materi19Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.requestAd();
        activity.finish();
    }
}
