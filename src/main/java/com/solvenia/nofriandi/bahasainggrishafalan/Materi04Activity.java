package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Grammar page Materi 4, opened from its Grammar menu tile.
 */
public class Materi04Activity extends LessonPageActivity {

    public Materi04Activity() {
        // Null: no exercise activity is passed for this page, unlike Materi 3.
        super("Materi 4", R.string.menu_9_this_and_these, null);
    }
}
