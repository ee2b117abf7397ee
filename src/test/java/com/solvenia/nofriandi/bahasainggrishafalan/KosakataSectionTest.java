/*
 * Checks the vocabulary section: the menu's 75 tiles, that a tile opens its lesson, that lessons
 * pair each word with its meaning, and that a tapped word is spoken.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KosakataSectionTest extends AppTestBase {

    @Test
    public void menuShowsTheTilesAndATileOpensItsLesson() {
        open(MenuKosakataActivity.class, "Kosakata");
        assertEquals(75, app.rows().size());
        assertEquals("Kosakata 75 | Kosakata 75", app.rows().get(74));
        // Tile positions are zero-based, so row 36 opens lesson 37.
        open(Kosakata37Activity.class, "row 36");
        assertEquals("Kosakata 37", app.rows().get(0));
    }

    @Test
    public void lessonSpeaksTheTappedWordAndBackClosesItThroughItsListener() throws Exception {
        open(Kosakata42Activity.class, "Kosakata", "row 41");
        // Row 0 holds the lesson's title, so word rows start at position 1, each with its number,
        // word and meaning.
        assertEquals("1 | accidentally | Dengan tidak sengaja", app.rows().get(1));
        app.step("row 1");
        assertEquals("accidentally", app.spoken().trim());
        backThroughInterstitial();
        assertEquals(MenuKosakataActivity.class, app.top().getClass());
    }

    @Test
    public void lessonsPairEachWordWithItsMeaning() {
        open(Kosakata49Activity.class, "Kosakata", "row 48");
        assertEquals("15 | Tamarillo | Terong belanda", app.rows().get(15));
        assertEquals("16 | Eggplant | Terong", app.rows().get(16));
        app.step("back");
        open(Kosakata62Activity.class, "row 61");
        // Numbering differs between lessons; this one puts a dot after the number.
        assertEquals("18. | Clueless | Tak mengerti", app.rows().get(18));
        app.step("back");
        open(Kosakata72Activity.class, "row 71");
        app.step("row 9");
        assertEquals("Good Looking", app.spoken().trim());
    }
}
