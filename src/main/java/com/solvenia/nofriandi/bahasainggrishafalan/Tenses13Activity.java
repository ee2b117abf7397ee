package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 13, opened from its Tenses menu row; its button opens Exercise13.
 */
public class Tenses13Activity extends LessonPageActivity {

    public Tenses13Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 13", R.string.tenses_13_simple_past_future, Exercise13Activity.class);
    }
}
