package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 119, opened from its Percakapan menu row.
 */
public class Percakapan119Activity extends LessonPageActivity {

    public Percakapan119Activity() {
        // Both texts are literals, so translation files cannot replace them.
        super("Vacation to Canada", "Berlibur ke Kanada", null);
    }
}
