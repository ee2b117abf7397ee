package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 109, opened from its Percakapan menu row.
 */
public class Percakapan109Activity extends LessonPageActivity {

    public Percakapan109Activity() {
        // Null: this conversation passes no exercise activity.
        super("When do you want to go?", "Kapan kamu mau pergi?\\u00a0", null);
    }
}
