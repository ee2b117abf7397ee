package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 14, opened from its Grammar menu tile; its button opens GrammarLatihan14.
 */
public class Materi14Activity extends LessonPageActivity {

    public Materi14Activity() {
        // Page 14 uses resource menu_14; the exercise class shares that number.
        super("Materi 14", R.string.menu_14_some_and_any, GrammarLatihan14Activity.class);
    }
}
