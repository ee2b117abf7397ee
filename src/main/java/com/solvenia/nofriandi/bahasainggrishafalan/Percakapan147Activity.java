package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 147, opened from its Percakapan menu row.
 */
public class Percakapan147Activity extends LessonPageActivity {

    public Percakapan147Activity() {
        // Both texts are literals, so translation files cannot replace them.
        super("Studying for exams.", "Belajar untuk ujian", null);
    }
}
