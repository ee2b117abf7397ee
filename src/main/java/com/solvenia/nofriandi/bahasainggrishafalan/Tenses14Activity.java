package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 14, opened from its Tenses menu row.
 */
public class Tenses14Activity extends LessonPageActivity {

    public Tenses14Activity() {
        // null: unlike its siblings, this page names no exercise screen.
        super("Materi 14", R.string.tenses_14_past_future_continuous, null);
    }
}
