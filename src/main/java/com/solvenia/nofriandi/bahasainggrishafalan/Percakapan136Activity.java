package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan136Callback;

/**
 * Conversation 136, opened from its Percakapan menu row.
 */
public class Percakapan136Activity extends LessonPageActivity {

    public Percakapan136Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("I ate at the hotel", "Saya makan di hotel", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan136Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses requestInterstitial, the same method Percakapan136Callback calls, keeping one path.
        requestInterstitial();
    }

    // Percakapan136Callback asks for the next interstitial under this name before it closes
    // the page.
    public void requestInterstitial() {
        requestNewInterstitial();
    }
}
