/*
 * Ad callbacks for HasilLatihanActivity: a loaded ad triggers nothing, and closing the ad finishes
 * the activity.
 */
package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.HasilLatihanActivity;

import com.google.android.gms.ads.AdListener;

public class HasilLatihanExitListener extends AdListener {
    public final HasilLatihanActivity activity;

    public HasilLatihanExitListener(HasilLatihanActivity activity) {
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
