package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Hafalan 51, opened from its Hafalan menu row; the header is the row's subtitle.
 */
public class Hafalan51Activity extends PhraseLessonActivity {

    public Hafalan51Activity() {
        // Literal text, shown as given instead of a Hafalan number.
        super("12 Ungkapan orang gagal");
    }
}
