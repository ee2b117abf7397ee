/*
 * Ad callback for one Materi18Activity: onAdLoaded is empty, so a loaded ad changes nothing;
 * closing the ad calls loadAdRequest, then finishes the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi18Activity;

import com.google.android.gms.ads.AdListener;

public class Materi18AdListener extends AdListener {
public final Materi18Activity activity;

    public Materi18AdListener(Materi18Activity activity) {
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
