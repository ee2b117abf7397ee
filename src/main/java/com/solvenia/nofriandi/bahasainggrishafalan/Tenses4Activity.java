package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 4, opened from its Tenses menu row; its button opens Exercise04.
 */
public class Tenses4Activity extends LessonPageActivity {

    public Tenses4Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 4", R.string.tenses_4_present_perfect_continuous, Exercise04Activity.class);
    }
}
