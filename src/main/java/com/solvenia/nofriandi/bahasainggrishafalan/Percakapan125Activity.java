package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 125, opened from its Percakapan menu row.
 */
public class Percakapan125Activity extends LessonPageActivity {

    public Percakapan125Activity() {
        // Both texts are literals, so translation files cannot replace them.
        super("What kind of music do you like?", "Anda senang musik jenis apa?", null);
    }
}
