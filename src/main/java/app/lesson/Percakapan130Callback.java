package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan130Activity;

/**
 * Closes Percakapan130Activity once the shown content is dismissed.
 */
public class Percakapan130Callback extends ActivityActionHandler {
    public final Percakapan130Activity activity;

    public Percakapan130Callback(Percakapan130Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    /**
     * loadInterstitialAd runs before finish is called.
     */
    @Override
    public void onDismissed() {
        activity.loadInterstitialAd();
        activity.finish();
    }
}
