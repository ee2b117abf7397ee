package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Materi21Callback;

/**
 * Grammar page Materi 21, opened from its Grammar menu tile; its button opens GrammarLatihan21.
 */
public class Materi21Activity extends LessonPageActivity {

    public Materi21Activity() {
        // Page 21 takes resource menu_22, one ahead of its page number.
        super("Materi 21", R.string.menu_22_interjection, GrammarLatihan21Activity.class);
    }

    @Override
    protected AdListener exitListener() {
        return new Materi21Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // The same loadAd that Materi21Callback calls, keeping one request path.
        loadAd();
    }

    // Materi21Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
