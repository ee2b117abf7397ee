package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 5, opened from its Tenses menu row; its button opens Exercise05.
 */
public class Tenses5Activity extends LessonPageActivity {

    public Tenses5Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 5", R.string.tenses_5_simple_past, Exercise05Activity.class);
    }
}
