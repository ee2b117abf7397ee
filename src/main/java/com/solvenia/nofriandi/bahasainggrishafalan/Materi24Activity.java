package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Materi24Callback;

/**
 * Grammar page Materi 24, opened from its Grammar menu tile.
 */
public class Materi24Activity extends LessonPageActivity {

    public Materi24Activity() {
        // No exercise class; page 24 takes its title from resource menu_27.
        super("Materi 24", R.string.menu_27_determiners, null);
    }

    @Override
    protected AdListener exitListener() {
        return new Materi24Callback(this);
    }

    @Override
    protected void beforeFinish() {
        // The same method Materi24Callback calls, keeping one request path.
        loadInterstitial();
    }

    // Materi24Callback asks for the next interstitial under this name before it closes
    // the page.
    public void loadInterstitial() {
        requestNewInterstitial();
    }
}
