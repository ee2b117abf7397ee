package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 106, opened from its Percakapan menu row.
 */
public class Percakapan106Activity extends LessonPageActivity {

    public Percakapan106Activity() {
        // Null exercise class, as on every conversation page shown.
        super("Do you want something to drink?", "Kamu mau sesuatu untuk diminum?", null);
    }
}
