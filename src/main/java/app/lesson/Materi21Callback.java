package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi21Activity;

/**
 * Closes Materi21Activity once the shown content is dismissed.
 */
public class Materi21Callback extends ActivityActionHandler {

    public final Materi21Activity activity;

    public Materi21Callback(Materi21Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onShown() {
    }

    /**
     * loadAd runs before finish, while the activity is still live.
     */
    @Override
    public void onDismissed() {
        activity.loadAd();
        activity.finish();
    }

}
