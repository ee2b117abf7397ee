package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan15Activity;

/**
 * Exit handler for Hafalan15Activity. It only finishes the activity on exit, with no ad call.
 */
public class Hafalan15FinishHandler extends ActivityActionHandler {
    public final Hafalan15Activity activity;

    public Hafalan15FinishHandler(Hafalan15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onShown() {}
}
