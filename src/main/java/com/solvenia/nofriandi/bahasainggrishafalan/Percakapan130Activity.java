package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan130Callback;

/**
 * Conversation 130, opened from its Percakapan menu row.
 */
public class Percakapan130Activity extends LessonPageActivity {

    public Percakapan130Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Buying a plane ticket.", "Membeli tiket pesawat terbang", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan130Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadInterstitialAd, the same method Percakapan130Callback calls, keeping one path.
        loadInterstitialAd();
    }

    // Percakapan130Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadInterstitialAd() {
        requestNewInterstitial();
    }
}
