package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 33, opened from its Hafalan menu row.
 */
public class Hafalan33Activity extends PhraseLessonActivity {

    public Hafalan33Activity() {
        // Header passed as a literal, unlike Kosakata lessons that take resources.
        super("Hafalan 33");
    }
}
