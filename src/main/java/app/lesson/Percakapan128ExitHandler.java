package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan128Activity;

/**
 * Exit handler for Percakapan128Activity. It starts an interstitial, then closes the screen.
 */
public class Percakapan128ExitHandler extends ActivityActionHandler {
    public final Percakapan128Activity activity;

    public Percakapan128ExitHandler(Percakapan128Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        // This comes before finish, while the activity is still open.
        activity.loadInterstitial();
        activity.finish();
    }

    @Override
    public void onShown() {}
}
