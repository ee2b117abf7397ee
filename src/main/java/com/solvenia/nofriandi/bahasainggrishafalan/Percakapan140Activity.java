package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan140ExitHandler;

/**
 * Conversation 140, opened from its Percakapan menu row.
 */
public class Percakapan140Activity extends LessonPageActivity {

    public Percakapan140Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Visiting family.", "Mengunjungi keluarga", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan140ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses prepareToFinish, the same method Percakapan140ExitHandler calls, keeping one path.
        prepareToFinish();
    }

    // Percakapan140ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
