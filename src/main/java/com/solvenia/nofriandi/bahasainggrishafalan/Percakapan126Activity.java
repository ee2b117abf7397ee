package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan126AdListener;

/**
 * Conversation 126, opened from its Percakapan menu row.
 */
public class Percakapan126Activity extends LessonPageActivity {

    public Percakapan126Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Going to the library", "Pergi ke perpustakaan", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan126AdListener(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses requestAd, the same method Percakapan126AdListener calls, keeping one request path.
        requestAd();
    }

    // Percakapan126AdListener asks for the next interstitial under this name before it closes
    // the page.
    public void requestAd() {
        requestNewInterstitial();
    }
}
