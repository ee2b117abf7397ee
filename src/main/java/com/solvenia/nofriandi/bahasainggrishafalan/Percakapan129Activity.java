package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 129, opened from its Percakapan menu row.
 */
public class Percakapan129Activity extends LessonPageActivity {

    public Percakapan129Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Paying for dinner", "Membayar untuk makan malam", null);
    }
}
