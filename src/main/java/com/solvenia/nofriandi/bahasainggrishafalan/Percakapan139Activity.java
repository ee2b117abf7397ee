package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan139ExitHandler;

/**
 * Conversation 139, opened from its Percakapan menu row.
 */
public class Percakapan139Activity extends LessonPageActivity {

    public Percakapan139Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Helping friend move", "Menolong teman pindah", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan139ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses prepareToFinish, the same method Percakapan139ExitHandler calls, keeping one path.
        prepareToFinish();
    }

    // Percakapan139ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
