package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 116, opened from its Percakapan menu row.
 */
public class Percakapan116Activity extends LessonPageActivity {

    public Percakapan116Activity() {
        // Null exercise class, as on the other conversation pages.
        super("Do you know the address?", "Apakah kamu tahu alamatnya?\\u00a0", null);
    }
}
