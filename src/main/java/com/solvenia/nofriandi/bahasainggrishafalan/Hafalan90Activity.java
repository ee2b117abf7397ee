package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Frasa 6, opened from its Idiom menu row; the header is the row's subtitle.
 */
public class Hafalan90Activity extends PhraseLessonActivity {

    public Hafalan90Activity() {
        // Literal text, shown as given instead of a Frasa number.
        super("Frasa On");
    }
}
