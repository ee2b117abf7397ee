package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Vocabulary lesson Kosakata 38, opened from its Kosakata menu tile.
 */
public class Kosakata38Activity extends PhraseLessonActivity {

    public Kosakata38Activity() {
        // Title comes from a string resource, so it can be localized.
        super(R.string.kosakata_38);
    }
}
