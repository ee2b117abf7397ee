package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 15, opened from its Tenses menu row; its button opens Exercise15.
 */
public class Tenses15Activity extends LessonPageActivity {

    public Tenses15Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 15", R.string.tenses_15_past_future_perfect, Exercise15Activity.class);
    }
}
