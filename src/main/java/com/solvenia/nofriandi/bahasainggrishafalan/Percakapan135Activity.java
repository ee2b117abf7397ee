package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 135, opened from its Percakapan menu row.
 */
public class Percakapan135Activity extends LessonPageActivity {

    public Percakapan135Activity() {
        // Texts are inline literals; resource qualifiers do not affect them.
        super("Geography and direction", "Geografi dan arah", null);
    }
}
