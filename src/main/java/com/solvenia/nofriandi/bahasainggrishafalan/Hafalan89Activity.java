package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Frasa 5, opened from its Idiom menu row; the header is the row's subtitle.
 */
public class Hafalan89Activity extends PhraseLessonActivity {

    public Hafalan89Activity() {
        // Literal text, shown as given instead of a Frasa number.
        super("Frasa In");
    }
}
