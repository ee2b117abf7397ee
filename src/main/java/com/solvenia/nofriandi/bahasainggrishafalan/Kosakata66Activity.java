package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 66, opened from its Kosakata menu tile.
 */
public class Kosakata66Activity extends PhraseLessonActivity {

    public Kosakata66Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_66);
    }
}
