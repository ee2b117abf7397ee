package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 9, opened from its Tenses menu row; its button opens Exercise09.
 */
public class Tenses9Activity extends LessonPageActivity {

    public Tenses9Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 9", R.string.tenses_9_simple_future, Exercise09Activity.class);
    }
}
