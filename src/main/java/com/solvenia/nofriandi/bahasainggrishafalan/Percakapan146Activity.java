package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 146, opened from its Percakapan menu row.
 */
public class Percakapan146Activity extends LessonPageActivity {

    public Percakapan146Activity() {
        // Null: this conversation passes no exercise activity.
        super("I\\u2019m a student.", "Saya seorang mahasiswa", null);
    }
}
