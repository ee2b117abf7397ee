package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 114, opened from its Percakapan menu row.
 */
public class Percakapan114Activity extends LessonPageActivity {

    public Percakapan114Activity() {
        // Null exercise class, as with the other conversation pages.
        super("Buying a shirt", "Membeli kemeja\\u00a0", null);
    }
}
