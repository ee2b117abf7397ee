package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 105, opened from its Percakapan menu row.
 */
public class Percakapan105Activity extends LessonPageActivity {

    public Percakapan105Activity() {
        // Both texts are literals, so translation files cannot replace them.
        super("Asking directions?", "Menanyakan arah jalan?", null);
    }
}
