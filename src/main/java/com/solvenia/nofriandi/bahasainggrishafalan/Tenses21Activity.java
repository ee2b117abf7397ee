package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Tenses21Callback;

/**
 * Tenses page 21, opened from its Tenses menu row; its button opens Exercise21.
 */
public class Tenses21Activity extends LessonPageActivity {

    public Tenses21Activity() {
        super("Materi 21", R.string.tenses_21_preferences, Exercise21Activity.class);
    }

    /**
     * Exit goes through Tenses21Callback, which closes the page once the interstitial is done.
     */
    @Override
    protected AdListener exitListener() {
        return new Tenses21Callback(this);
    }

    @Override
    protected void beforeFinish() {
        requestAd();
    }

    // Tenses21Callback asks for the next interstitial under this name before it closes
    // the page.
    public void requestAd() {
        requestNewInterstitial();
    }
}
