package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Percakapan127AdListener;

/**
 * Conversation 127, opened from its Percakapan menu row.
 */
public class Percakapan127Activity extends LessonPageActivity {

    public Percakapan127Activity() {
        // Null exercise class; conversations pass no exercise activity.
        super("Where do your parents live?", "Orang tuamu tinggal dimana?", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Percakapan127AdListener(this);
    }

    @Override
    protected void beforeFinish() {
        // Uses loadAd, the same method Percakapan127AdListener calls, keeping one request path.
        loadAd();
    }

    // Percakapan127AdListener asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
