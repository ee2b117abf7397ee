package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 112, opened from its Percakapan menu row.
 */
public class Percakapan112Activity extends LessonPageActivity {

    public Percakapan112Activity() {
        // Null exercise class, as on the other conversation pages.
        super("Do you have enough money?", "Apakah kamu punya cukup uang\\u00a0", null);
    }
}
