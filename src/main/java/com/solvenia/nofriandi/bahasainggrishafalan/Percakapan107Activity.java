package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 107, opened from its Percakapan menu row.
 */
public class Percakapan107Activity extends LessonPageActivity {

    public Percakapan107Activity() {
        // Null exercise class: no practice activity is passed for this conversation.
        super("That\\u2019s too late", "Terlalu malam/larut", null);
    }
}
