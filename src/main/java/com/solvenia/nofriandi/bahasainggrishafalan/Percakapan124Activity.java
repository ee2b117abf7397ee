package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan124AdListener;

/**
 * Conversation 124, opened from its Percakapan menu row.
 */
public class Percakapan124Activity extends LessonPageActivity {

    public Percakapan124Activity() {
        // Null exercise class; like other conversations it passes no exercise.
        super("I went to shopping", "saya pergi berbelanja", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan124AdListener(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadAd, the same method Percakapan124AdListener calls.
        loadAd();
    }

    // Percakapan124AdListener asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
