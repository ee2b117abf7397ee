package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata15Activity;

/**
 * Closes Kosakata15Activity once the shown content is dismissed.
 */
public class Kosakata15Callback extends ActivityActionHandler {

    public final Kosakata15Activity activity;

    public Kosakata15Callback(Kosakata15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    /**
     * loadAd is called before finish, while the activity is still active.
     */
    @Override
    public void onDismissed() {
        activity.loadAd();
        activity.finish();
    }
}
