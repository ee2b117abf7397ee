package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 50, opened from its Kosakata menu tile.
 */
public class Kosakata50Activity extends PhraseLessonActivity {

    public Kosakata50Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_50);
    }
}
