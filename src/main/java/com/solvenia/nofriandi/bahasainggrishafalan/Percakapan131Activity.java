package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * Conversation 131, opened from its Percakapan menu row.
 */
public class Percakapan131Activity extends LessonPageActivity {

    public Percakapan131Activity() {
        // Inline literals; locale-specific string resources do not apply to these texts.
        super("Putting things in order", "mengatur barang-barang", null);
    }
}
