package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 68, opened from its Kosakata menu tile.
 */
public class Kosakata68Activity extends PhraseLessonActivity {

    public Kosakata68Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_68);
    }
}
