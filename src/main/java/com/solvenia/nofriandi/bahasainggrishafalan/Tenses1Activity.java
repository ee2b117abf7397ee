package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Tenses1AdListener;

/**
 * Tenses page 1, opened from its Tenses menu row; its button opens Exercise01.
 */
public class Tenses1Activity extends LessonPageActivity {

    public Tenses1Activity() {
        super("Materi 1", R.string.tenses_1_simple_present, Exercise01Activity.class);
    }

    /**
     * Exit goes through Tenses1AdListener, which closes the page once the interstitial is done.
     */
    @Override
    protected AdListener exitListener() {
        return new Tenses1AdListener(this);
    }

    @Override
    protected void beforeFinish() {
        loadAd();
    }

    // Tenses1AdListener asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
