package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 7, opened from its Grammar menu tile.
 */
public class Materi07Activity extends LessonPageActivity {

    public Materi07Activity() {
        // Null exercise class; the title comes from resource menu_4, not a page-7 one.
        super("Materi 7", R.string.menu_4_singular_and_plural, null);
    }
}
