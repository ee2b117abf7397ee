package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan133BackHandler;

/**
 * Conversation 133, opened from its Percakapan menu row.
 */
public class Percakapan133Activity extends LessonPageActivity {

    public Percakapan133Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("I need to do laundry.", "Saya perlu mencuci pakaian", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan133BackHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses requestAd, the same method Percakapan133BackHandler calls, keeping one path.
        requestAd();
    }

    // Percakapan133BackHandler asks for the next interstitial under this name before it closes
    // the page.
    public void requestAd() {
        requestNewInterstitial();
    }
}
