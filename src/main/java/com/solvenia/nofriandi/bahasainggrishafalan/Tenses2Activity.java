package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Tenses2ExitHandler;

/**
 * Tenses page 2, opened from its Tenses menu row; its button opens Exercise02.
 */
public class Tenses2Activity extends LessonPageActivity {

    public Tenses2Activity() {
        super("Materi 2", R.string.tenses_2_present_continuous, Exercise02Activity.class);
    }

    /**
     * Exit goes through Tenses2ExitHandler, which closes the page once the interstitial is done.
     */
    @Override
    protected AdListener exitListener() {
        return new Tenses2ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        prepareToFinish();
    }

    // Tenses2ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void prepareToFinish() {
        requestNewInterstitial();
    }
}
