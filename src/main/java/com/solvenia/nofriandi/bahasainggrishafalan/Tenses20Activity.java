package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Tenses20ExitHandler;

/**
 * Tenses page 20, opened from its Tenses menu row; its button opens Exercise20.
 */
public class Tenses20Activity extends LessonPageActivity {

    public Tenses20Activity() {
        super("Materi 20", R.string.tenses_20_direct_and_indirect, Exercise20Activity.class);
    }

    /**
     * Exit goes through Tenses20ExitHandler, which closes the page once the interstitial is done.
     */
    @Override
    protected AdListener exitListener() {
        return new Tenses20ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        loadAd();
    }

    // Tenses20ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
