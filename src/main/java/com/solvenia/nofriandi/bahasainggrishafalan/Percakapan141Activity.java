package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 141, opened from its Percakapan menu row.
 */
public class Percakapan141Activity extends LessonPageActivity {

    public Percakapan141Activity() {
        // Both texts are literals, so translation files cannot replace them.
        super("Looking at vacation pictures", "Melihat foto-foto liburan", null);
    }
}
