package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 118, opened from its Percakapan menu row.
 */
public class Percakapan118Activity extends LessonPageActivity {

    public Percakapan118Activity() {
        // Null exercise class, as with the other conversation pages.
        super("The supermarket is closed", "supermarketnya tutup\\u00a0", null);
    }
}
