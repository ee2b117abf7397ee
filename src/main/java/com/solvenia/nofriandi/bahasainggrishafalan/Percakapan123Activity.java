package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 123, opened from its Percakapan menu row.
 */
public class Percakapan123Activity extends LessonPageActivity {

    public Percakapan123Activity() {
        // Texts are inline literals; resource qualifiers do not affect them.
        super("Family trip", "Perjalanan keluarga", null);
    }
}
