package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 143, opened from its Percakapan menu row.
 */
public class Percakapan143Activity extends LessonPageActivity {

    public Percakapan143Activity() {
        // Inline literals; locale-specific string resources do not apply to these texts.
        super("Leaving a message", "Meninggalkan pesan", null);
    }
}
