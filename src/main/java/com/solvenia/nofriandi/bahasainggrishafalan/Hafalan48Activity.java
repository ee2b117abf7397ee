package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 48, opened from its Hafalan menu row; the header is the row's subtitle.
 */
public class Hafalan48Activity extends PhraseLessonActivity {

    public Hafalan48Activity() {
        // Literal text, shown as given instead of a Hafalan number.
        super("Meminta mengulang sesuatu");
    }
}
