package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Materi02ExitHandler;

/**
 * Grammar page Materi 2, opened from its Grammar menu tile; its button opens GrammarLatihan02.
 */
public class Materi02Activity extends LessonPageActivity {

    public Materi02Activity() {
        // Resource menu_2_articles serves page 2; elsewhere the resource and page numbers differ.
        super("Materi 2", R.string.menu_2_articles, GrammarLatihan02Activity.class);
    }

    @Override
    protected AdListener exitListener() {
        return new Materi02ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Goes through prepareToFinish, so this hook and Materi02ExitHandler share one request
        // path.
        prepareToFinish();
    }

    // Materi02ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
