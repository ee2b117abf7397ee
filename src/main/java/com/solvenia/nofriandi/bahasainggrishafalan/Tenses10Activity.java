package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 10, opened from its Tenses menu row; its button opens Exercise10.
 */
public class Tenses10Activity extends LessonPageActivity {

    public Tenses10Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 10", R.string.tenses_10_future_continuous, Exercise10Activity.class);
    }
}
