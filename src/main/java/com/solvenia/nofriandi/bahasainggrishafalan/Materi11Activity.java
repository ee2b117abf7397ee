package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 11, opened from its Grammar menu tile; its button opens GrammarLatihan11.
 */
public class Materi11Activity extends LessonPageActivity {

    public Materi11Activity() {
        // Here page and resource numbers agree (11); most other pages differ.
        super("Materi 11", R.string.menu_11_there_is, GrammarLatihan11Activity.class);
    }
}
