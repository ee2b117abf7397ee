package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 39, opened from its Kosakata menu tile.
 */
public class Kosakata39Activity extends PhraseLessonActivity {

    public Kosakata39Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_39);
    }
}
