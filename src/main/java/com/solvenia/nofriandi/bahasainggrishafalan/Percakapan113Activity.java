package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 113, opened from its Percakapan menu row.
 */
public class Percakapan113Activity extends LessonPageActivity {

    public Percakapan113Activity() {
        // Null: this conversation passes no exercise activity.
        super("How have you been?", "Bagaimana kabarmu\\u00a0", null);
    }
}
