package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 103, opened from its Percakapan menu row.
 */
public class Percakapan103Activity extends LessonPageActivity {

    public Percakapan103Activity() {
        // Inline literals; locale-specific string resources do not apply to these texts.
        super("What's your name?", "Siapa namamu?", null);
    }
}
