package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 142, opened from its Percakapan menu row.
 */
public class Percakapan142Activity extends LessonPageActivity {

    public Percakapan142Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Ordering flowers", "Memesan bunga", null);
    }
}
