package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata12Activity;

/**
 * Exit handler for Kosakata12Activity. It calls loadAd, then finishes the activity when the user
 * exits.
 */
public class Kosakata12ExitHandler extends ActivityActionHandler {
    public final Kosakata12Activity activity;

    public Kosakata12ExitHandler(Kosakata12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        // This runs before finish, while the activity is still active.
        activity.loadAd();
        activity.finish();
    }

    @Override
    public void onShown() {}
}
