package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 148, opened from its Percakapan menu row.
 */
public class Percakapan148Activity extends LessonPageActivity {

    public Percakapan148Activity() {
        // Null exercise class, as on every conversation page shown.
        super("Did you get my message?", "Apakah anda mendapat pesan saya?", null);
    }
}
