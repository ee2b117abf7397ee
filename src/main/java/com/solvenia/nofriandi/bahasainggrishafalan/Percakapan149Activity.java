package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 149, opened from its Percakapan menu row.
 */
public class Percakapan149Activity extends LessonPageActivity {

    public Percakapan149Activity() {
        // Null: no exercise activity is passed for this conversation.
        super("Making a doctor\\u2019s appointment.", "Membuat janji dengan dokter", null);
    }
}
