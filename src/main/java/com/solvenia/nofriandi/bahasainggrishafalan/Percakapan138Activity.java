package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan138ExitHandler;

/**
 * Conversation 138, opened from its Percakapan menu row.
 */
public class Percakapan138Activity extends LessonPageActivity {

    public Percakapan138Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("The food tastes great.", "Makanannya terasa enak sekali", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan138ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses prepareToFinish, the same method Percakapan138ExitHandler calls, keeping one path.
        prepareToFinish();
    }

    // Percakapan138ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
