package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 108, opened from its Percakapan menu row.
 */
public class Percakapan108Activity extends LessonPageActivity {

    public Percakapan108Activity() {
        // Texts are inline literals; resource qualifiers do not affect them.
        super("Choosing a time to meet", "Memilih waktu tepat untuk bertemu", null);
    }
}
