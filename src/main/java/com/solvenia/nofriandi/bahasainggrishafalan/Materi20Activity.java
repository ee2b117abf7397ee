package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Materi20ExitHandler;

/**
 * Grammar page Materi 20, opened from its Grammar menu tile; its button opens GrammarLatihan20.
 */
public class Materi20Activity extends LessonPageActivity {

    public Materi20Activity() {
        // Page 20 takes resource menu_21, one ahead of its page number.
        super("Materi 20", R.string.menu_21_conjunction, GrammarLatihan20Activity.class);
    }

    @Override
    protected AdListener exitListener() {
        return new Materi20ExitHandler(this);
    }

    @Override
    protected void beforeFinish() {
        // Delegates to loadAd, so this hook and Materi20ExitHandler use one request path.
        loadAd();
    }

    // Materi20ExitHandler asks for the next interstitial under this name before it closes
    // the page.
    public void loadAd() {
        requestNewInterstitial();
    }
}
