package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 50, opened from its Hafalan menu row; the header is the row's subtitle.
 */
public class Hafalan50Activity extends PhraseLessonActivity {

    public Hafalan50Activity() {
        // Literal text, shown as given instead of a Hafalan number.
        super("Mendiskripsikan cuaca");
    }
}
