package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita2Activity;

/**
 * Exit handler for Cerita2Activity. It only finishes the activity and loads no ad.
 */
public class Cerita2FinishHandler extends ActivityActionHandler {
    public final Cerita2Activity activity;

    public Cerita2FinishHandler(Cerita2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onShown() {}
}
