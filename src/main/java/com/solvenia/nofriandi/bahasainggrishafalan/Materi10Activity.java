package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 10, opened from its Grammar menu tile; its button opens GrammarLatihan10.
 */
public class Materi10Activity extends LessonPageActivity {

    public Materi10Activity() {
        // Page 10 takes resource menu_7; the exercise class follows the page number.
        super("Materi 10", R.string.menu_7_has_and_have, GrammarLatihan10Activity.class);
    }
}
