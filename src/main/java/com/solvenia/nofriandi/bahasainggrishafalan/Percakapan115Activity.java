package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 115, opened from its Percakapan menu row.
 */
public class Percakapan115Activity extends LessonPageActivity {

    public Percakapan115Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Asking about location", "Bertanya tentang tempat/lokasi\\u00a0", null);
    }
}
