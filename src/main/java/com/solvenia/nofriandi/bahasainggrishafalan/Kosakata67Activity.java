package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 67, opened from its Kosakata menu tile.
 */
public class Kosakata67Activity extends PhraseLessonActivity {

    public Kosakata67Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_67);
    }
}
