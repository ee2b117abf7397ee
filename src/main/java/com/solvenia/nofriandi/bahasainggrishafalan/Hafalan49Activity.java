package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 49, opened from its Hafalan menu row; the header is the row's subtitle.
 */
public class Hafalan49Activity extends PhraseLessonActivity {

    public Hafalan49Activity() {
        // Literal text, shown as given instead of a Hafalan number.
        super("Menyatakan aktivitas");
    }
}
