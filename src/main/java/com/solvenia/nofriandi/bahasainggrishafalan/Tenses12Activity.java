package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 12, opened from its Tenses menu row; its button opens Exercise12.
 */
public class Tenses12Activity extends LessonPageActivity {

    public Tenses12Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 12", R.string.tenses_12_future_perfect_continuous, Exercise12Activity.class);
    }
}
