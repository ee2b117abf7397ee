package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan128ExitHandler;

/**
 * Conversation 128, opened from its Percakapan menu row.
 */
public class Percakapan128Activity extends LessonPageActivity {

    public Percakapan128Activity() {
        // Null exercise class; both texts are literals, not string resources.
        super("Can you help me find a few things?", "apakah kamu bisa membantu saya menemukan beberapa barang?", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan128ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadInterstitial, the same method Percakapan128ExitHandler calls, keeping one
        // request path.
        loadInterstitial();
    }

    // Percakapan128ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void loadInterstitial() {
        requestNewInterstitial();
    }
}
