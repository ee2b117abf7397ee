package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan132Callback;

/**
 * Conversation 132, opened from its Percakapan menu row.
 */
public class Percakapan132Activity extends LessonPageActivity {

    public Percakapan132Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("At the  restaurant", "Di restoran", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan132Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadAd, the same method Percakapan132Callback calls.
        loadAd();
    }

    // Percakapan132Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
