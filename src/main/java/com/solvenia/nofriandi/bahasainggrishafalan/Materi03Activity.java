package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 3, opened from its Grammar menu tile; its button opens GrammarLatihan03.
 */
public class Materi03Activity extends LessonPageActivity {

    public Materi03Activity() {
        // Page 3 takes resource menu_8; page and resource numbers do not line up.
        super("Materi 3", R.string.menu_8_demonstrative, GrammarLatihan03Activity.class);
    }
}
