package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 137, opened from its Percakapan menu row.
 */
public class Percakapan137Activity extends LessonPageActivity {

    public Percakapan137Activity() {
        // Null exercise class, as on every conversation page shown.
        super("Going to the movies.", "Pergi ke bioskop", null);
    }
}
