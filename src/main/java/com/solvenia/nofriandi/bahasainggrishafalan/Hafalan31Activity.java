/*
 * Passes its header to the base lesson class and answers exitListener() with a
 * Hafalan31ExitHandler bound to this page.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Hafalan31ExitHandler;

/**
 * Lesson Hafalan 31, opened from its Hafalan menu row.
 */
public class Hafalan31Activity extends PhraseLessonActivity {

    public Hafalan31Activity() {
        super("Hafalan 31");
    }

    @Override
    protected AdListener exitListener() {
        // Each call builds a new handler around this activity.
        return new Hafalan31ExitHandler(this);
    }
}
