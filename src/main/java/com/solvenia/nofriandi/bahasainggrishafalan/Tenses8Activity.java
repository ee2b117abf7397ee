package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 8, opened from its Tenses menu row; its button opens Exercise08.
 */
public class Tenses8Activity extends LessonPageActivity {

    public Tenses8Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 8", R.string.tenses_8_past_perfect_continuous, Exercise08Activity.class);
    }
}
