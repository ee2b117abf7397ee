package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Frasa 8, opened from its Idiom menu row; the header is the row's subtitle.
 */
public class Hafalan92Activity extends PhraseLessonActivity {

    public Hafalan92Activity() {
        // Literal text, shown as given instead of a Frasa number.
        super("Frasa No");
    }
}
