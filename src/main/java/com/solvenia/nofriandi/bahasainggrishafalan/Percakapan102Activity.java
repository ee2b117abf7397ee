package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan102ExitHandler;

/**
 * Conversation 102, opened from its Percakapan menu row.
 */
public class Percakapan102Activity extends LessonPageActivity {

    public Percakapan102Activity() {
        // Null exercise class: conversation pages pass no exercise activity.
        super("Do you speak English?", "Apakah Anda berbicara bahasa Inggris?", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan102ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Routes through prepareToFinish, the same method Percakapan102ExitHandler calls.
        prepareToFinish();
    }

    // Percakapan102ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
