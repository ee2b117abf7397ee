package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 104, opened from its Percakapan menu row.
 */
public class Percakapan104Activity extends LessonPageActivity {

    public Percakapan104Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("I'm Hungry", "Saya Lapar", null);
    }
}
