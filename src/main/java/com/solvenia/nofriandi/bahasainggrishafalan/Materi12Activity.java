package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 12, opened from its Grammar menu tile.
 */
public class Materi12Activity extends LessonPageActivity {

    public Materi12Activity() {
        // Null exercise class; page 12 and resource menu_12 share a number.
        super("Materi 12", R.string.menu_12_noun_phrase, null);
    }
}
