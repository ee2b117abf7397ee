package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 16, opened from its Tenses menu row; its button opens Exercise16.
 */
public class Tenses16Activity extends LessonPageActivity {

    public Tenses16Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 16", R.string.tenses_16_past_future_perfect_continuous, Exercise16Activity.class);
    }
}
