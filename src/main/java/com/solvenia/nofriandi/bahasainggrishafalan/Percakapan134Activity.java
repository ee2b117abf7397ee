package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan134Callback;

/**
 * Conversation 134, opened from its Percakapan menu row.
 */
public class Percakapan134Activity extends LessonPageActivity {

    public Percakapan134Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Finding a convenience store", "Mencari warung / toko kecil", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan134Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadAd, the same method Percakapan134Callback calls, keeping one path.
        loadAd();
    }

    // Percakapan134Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
