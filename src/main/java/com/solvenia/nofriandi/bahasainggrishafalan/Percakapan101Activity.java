package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 101, opened from its Percakapan menu row.
 */
public class Percakapan101Activity extends LessonPageActivity {

    public Percakapan101Activity() {
        // Both texts are inline literals, not string resources, so no locale overrides them.
        super("Where Are You From?", "Dari mana kamu berasal?", null);
    }
}
