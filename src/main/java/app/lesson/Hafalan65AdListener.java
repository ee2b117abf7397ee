/*
 * Ad callback tied to one Hafalan65Activity: a loaded ad triggers nothing, while closing the ad
 * finishes that activity and so ends its screen.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan65Activity;

import com.google.android.gms.ads.AdListener;

public class Hafalan65AdListener extends AdListener {
public final Hafalan65Activity activity;

    public Hafalan65AdListener(Hafalan65Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
