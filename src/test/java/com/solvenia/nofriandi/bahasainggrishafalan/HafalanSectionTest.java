/*
 * Checks the memorization section: its lesson menu, that rows open their lesson screens, and that
 * a lesson speaks a tapped phrase and closes on back.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HafalanSectionTest extends AppTestBase {

    @Test
    public void menuListsTheLessonsAndARowOpensItsLesson() {
        open(MenuHafalanActivity.class, "Hafalan");
        assertEquals(84, app.rows().size());
        assertEquals("Hafalan 35 | Cara memberi salam", app.rows().get(34));
        // Row positions are zero-based, so row 34 opens the lesson numbered 35.
        open(Hafalan35Activity.class, "row 34");
        app.step("back");
        open(Hafalan30Activity.class, "row 29");
        assertEquals("Hafalan 30", app.rows().get(0));
    }

    @Test
    public void lessonSpeaksTheTappedPhraseAndBackClosesItThroughItsListener() throws Exception {
        open(Hafalan35Activity.class, "Hafalan", "row 34");
        assertEquals("Ungkapan yang digunakan untuk memberi salam", app.rows().get(0));
        app.step("row 1");
        // Trimmed because the spoken text may carry surrounding whitespace.
        assertEquals("Hello", app.spoken().trim());
        backThroughInterstitial();
        assertEquals(MenuHafalanActivity.class, app.top().getClass());
    }
}
