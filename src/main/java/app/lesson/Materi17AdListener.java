/*
 * Ad callback for one Materi17Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAdRequest, then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi17Activity;

import com.google.android.gms.ads.AdListener;

public class Materi17AdListener extends AdListener {
public final Materi17Activity activity;

    public Materi17AdListener(Materi17Activity activity) {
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
