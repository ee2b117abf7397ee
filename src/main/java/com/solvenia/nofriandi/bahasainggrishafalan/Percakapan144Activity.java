package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 144, opened from its Percakapan menu row.
 */
public class Percakapan144Activity extends LessonPageActivity {

    public Percakapan144Activity() {
        // Null exercise class, as on every conversation page shown.
        super("Talking about the weather", "Bicara tentang cuaca", null);
    }
}
