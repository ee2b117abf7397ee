package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 6, opened from its Tenses menu row; its button opens Exercise06.
 */
public class Tenses6Activity extends LessonPageActivity {

    public Tenses6Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 6", R.string.tenses_6_past_continuous, Exercise06Activity.class);
    }
}
