package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 30, opened from its Hafalan menu row.
 */
public class Hafalan30Activity extends PhraseLessonActivity {

    public Hafalan30Activity() {
        // Header passed as a literal, unlike Kosakata lessons that take resources.
        super("Hafalan 30");
    }
}
