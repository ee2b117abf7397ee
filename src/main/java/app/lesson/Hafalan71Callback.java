package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan71Activity;

/**
 * Closes Hafalan71Activity when the shown content is dismissed.
 */
public class Hafalan71Callback extends ActivityActionHandler {

    public final Hafalan71Activity activity;

    public Hafalan71Callback(Hafalan71Activity activity) {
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
