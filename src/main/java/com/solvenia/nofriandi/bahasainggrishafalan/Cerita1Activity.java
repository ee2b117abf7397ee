package com.solvenia.nofriandi.bahasainggrishafalan;

import com.google.android.gms.ads.AdListener;

import app.lesson.Cerita1AdListener;

/**
 * Story Cerita 1, opened from the start screen; its story text is not in the project.
 */
public class Cerita1Activity extends LessonPageActivity {

    public Cerita1Activity() {
        // Empty subtitle and null exercise: activity_grammar01 is used and the page shows only the
        // title.
        super("Cerita 1", "", null);
    }

    @Override
    protected AdListener exitListener() {
        return new Cerita1AdListener(this);
    }
}
