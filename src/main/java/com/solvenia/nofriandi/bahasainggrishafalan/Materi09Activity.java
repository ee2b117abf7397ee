package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 9, opened from its Grammar menu tile; its button opens GrammarLatihan09.
 */
public class Materi09Activity extends LessonPageActivity {

    public Materi09Activity() {
        // Page 9 takes resource menu_6; the exercise class follows the page number instead.
        super("Materi 9", R.string.menu_6_adjective, GrammarLatihan09Activity.class);
    }
}
