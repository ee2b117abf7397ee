package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Lesson Frasa 4, opened from its Idiom menu row; the header is the row's subtitle.
 */
public class Hafalan88Activity extends PhraseLessonActivity {

    public Hafalan88Activity() {
        // Literal text, shown as given instead of a Frasa number.
        super("Frasa waktu");
    }
}
