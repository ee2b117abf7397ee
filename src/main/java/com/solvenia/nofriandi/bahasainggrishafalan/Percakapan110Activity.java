package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 110, opened from its Percakapan menu row.
 */
public class Percakapan110Activity extends LessonPageActivity {

    public Percakapan110Activity() {
        // Null exercise class, as with the other conversation pages.
        super("Ordering Food", "memesan makanan\\u00a0", null);
    }
}
