package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 5, opened from its Grammar menu tile.
 */
public class Materi05Activity extends LessonPageActivity {

    public Materi05Activity() {
        // Null exercise class; the title comes from resource menu_10, not a page-5 one.
        super("Materi 5", R.string.menu_10_that_and_those, null);
    }
}
