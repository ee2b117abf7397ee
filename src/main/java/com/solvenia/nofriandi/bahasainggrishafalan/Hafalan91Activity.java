package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Frasa 7, opened from its Idiom menu row; the header is the row's subtitle.
 */
public class Hafalan91Activity extends PhraseLessonActivity {

    public Hafalan91Activity() {
        // Literal text, shown as given instead of a Frasa number.
        super("Frasa Get");
    }
}
