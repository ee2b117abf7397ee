package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 150, opened from its Percakapan menu row.
 */
public class Percakapan150Activity extends LessonPageActivity {

    public Percakapan150Activity() {
        // Inline literals; locale-specific string resources do not apply to these texts.
        super("Mail", "Surat", null);
    }
}
