package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan17Activity;

/**
 * Closes Hafalan17Activity when the shown content is dismissed.
 */
public class Hafalan17Callback extends ActivityActionHandler {

    public final Hafalan17Activity activity;

    public Hafalan17Callback(Hafalan17Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    /**
     * onShown does nothing; only dismissal finishes the activity.
     */
    @Override
    public void onDismissed() {
        activity.finish();
    }
}
