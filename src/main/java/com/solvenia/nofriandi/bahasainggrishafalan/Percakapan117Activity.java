package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 117, opened from its Percakapan menu row.
 */
public class Percakapan117Activity extends LessonPageActivity {

    public Percakapan117Activity() {
        // Null: this conversation passes no exercise activity.
        super("Who is that woman?", "Siapa wanita itu\\u00a0", null);
    }
}
