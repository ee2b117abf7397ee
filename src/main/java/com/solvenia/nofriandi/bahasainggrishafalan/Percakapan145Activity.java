package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 145, opened from its Percakapan menu row.
 */
public class Percakapan145Activity extends LessonPageActivity {

    public Percakapan145Activity() {
        // Texts are inline literals; resource qualifiers do not affect them.
        super("Meeting a friend.", "Bertemu teman", null);
    }
}
