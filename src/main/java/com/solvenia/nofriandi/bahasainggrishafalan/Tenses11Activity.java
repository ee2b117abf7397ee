package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Tenses page 11, opened from its Tenses menu row; its button opens Exercise11.
 */
public class Tenses11Activity extends LessonPageActivity {

    public Tenses11Activity() {
        // The third argument is the exercise screen that the page's button opens.
        super("Materi 11", R.string.menu_11_future_perfect, Exercise11Activity.class);
    }
}
