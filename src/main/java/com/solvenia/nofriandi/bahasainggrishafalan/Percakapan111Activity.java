package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 111, opened from its Percakapan menu row.
 */
public class Percakapan111Activity extends LessonPageActivity {

    public Percakapan111Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Now Or Later?", "Sekarang atau nanti?\\u00a0", null);
    }
}
