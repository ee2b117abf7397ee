package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 6, opened from its Grammar menu tile; its button opens GrammarLatihan06.
 */
public class Materi06Activity extends LessonPageActivity {

    public Materi06Activity() {
        // Page 6 takes resource menu_3; match titles by resource name, not number.
        super("Materi 6", R.string.menu_3_noun, GrammarLatihan06Activity.class);
    }
}
