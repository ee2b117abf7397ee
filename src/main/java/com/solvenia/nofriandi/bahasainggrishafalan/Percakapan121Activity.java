package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 121, opened from its Percakapan menu row.
 */
public class Percakapan121Activity extends LessonPageActivity {

    public Percakapan121Activity() {
        // Inline literals; locale-specific string resources do not apply to these texts.
        super("I lost my wallet", "Saya kehilangan dompet", null);
    }
}
