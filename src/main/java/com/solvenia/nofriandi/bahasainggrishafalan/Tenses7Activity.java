package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 7, opened from its Tenses menu row; its button opens Exercise07.
 */
public class Tenses7Activity extends LessonPageActivity {

    public Tenses7Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 7", R.string.tenses_7_past_perfect, Exercise07Activity.class);
    }
}
