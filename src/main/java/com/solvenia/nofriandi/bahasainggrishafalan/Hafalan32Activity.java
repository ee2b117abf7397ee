package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 32, opened from its Hafalan menu row.
 */
public class Hafalan32Activity extends PhraseLessonActivity {

    public Hafalan32Activity() {
        // Header passed as a literal, unlike Kosakata lessons that take resources.
        super("Hafalan 32");
    }
}
