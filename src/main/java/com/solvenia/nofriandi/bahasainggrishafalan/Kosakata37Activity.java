package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 37, opened from its Kosakata menu tile.
 */
public class Kosakata37Activity extends PhraseLessonActivity {

    public Kosakata37Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_37);
    }
}
