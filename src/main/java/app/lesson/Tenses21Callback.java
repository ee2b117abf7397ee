package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses21Activity;

/**
 * Closes Tenses21Activity once the shown content is dismissed.
 */
public class Tenses21Callback extends ActivityActionHandler {

    public final Tenses21Activity activity;

    public Tenses21Callback(Tenses21Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    /**
     * requestAd is called first, then the activity finishes.
     */
    @Override
    public void onDismissed() {
        activity.requestAd();
        activity.finish();
    }
}
