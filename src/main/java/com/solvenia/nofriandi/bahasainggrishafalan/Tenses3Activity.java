package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 3, opened from its Tenses menu row.
 */
public class Tenses3Activity extends LessonPageActivity {

    public Tenses3Activity() {
        // null: unlike its siblings, this page names no exercise screen.
        super("Materi 3", R.string.tenses_3_present_perfect, null);
    }
}
