package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Materi22Callback;

/**
 * Grammar page Materi 22, opened from its Grammar menu tile; its button opens GrammarLatihan22.
 */
public class Materi22Activity extends LessonPageActivity {

    public Materi22Activity() {
        // Page 22 takes resource menu_26; resource numbers skip ahead of the pages.
        super("Materi 22", R.string.menu_26_to_be_am_is_are, GrammarLatihan22Activity.class);
    }

    @Override
    protected AdListener exitListener() {
        return new Materi22Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // Shares loadAd with Materi22Callback, so both request the next interstitial alike.
        loadAd();
    }

    // Materi22Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
