package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 122, opened from its Percakapan menu row.
 */
public class Percakapan122Activity extends LessonPageActivity {

    public Percakapan122Activity() {
        // Null exercise class, as on every conversation page shown.
        super("Phone call at work", "panggilan telepon di tempat kerja", null);
    }
}
