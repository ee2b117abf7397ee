/*
 * Ad callbacks for HasilUjianActivity: a loaded ad triggers nothing, and closing the ad finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.HasilUjianActivity;

import com.google.android.gms.ads.AdListener;

public class HasilUjianExitListener extends AdListener {
    public final HasilUjianActivity activity;

    public HasilUjianExitListener(HasilUjianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // Runs on close, so the activity stays until the ad is dismissed.
        activity.finish();
    }
}
