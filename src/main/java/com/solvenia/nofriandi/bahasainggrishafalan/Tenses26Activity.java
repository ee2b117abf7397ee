package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Tenses26ExitHandler;

/**
 * Tenses page 26, opened from its Tenses menu row; its button opens Exercise26.
 */
public class Tenses26Activity extends LessonPageActivity {

    public Tenses26Activity() {
        super("Materi 26", R.string.menu_24_because_vs_because_of, Exercise26Activity.class);
    }

    /**
     * Exit goes through Tenses26ExitHandler, which closes the page once the interstitial is done.
     */
    @Override
    protected AdListener exitListener() {
        return new Tenses26ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        prepareToFinish();
    }

    // Tenses26ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
