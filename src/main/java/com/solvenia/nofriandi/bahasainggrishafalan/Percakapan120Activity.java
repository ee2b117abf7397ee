package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 120, opened from its Percakapan menu row.
 */
public class Percakapan120Activity extends LessonPageActivity {

    public Percakapan120Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Do you have any children?", "Apakah kamu punya anak?", null);
    }
}
