/*
 * Checks that story rows on the start screen open their story pages, and that back returns to the
 * start screen, once through the interstitial path and once by a plain back step.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CeritaSectionTest extends AppTestBase {

    @Test
    public void aStoryRowOpensItsStoryAndBackClosesIt() throws Exception {
        open(Cerita8Activity.class, "Cerita 8");
        assertTrue(app.webText().startsWith("Malin Kundang"));
        backThroughInterstitial();
        assertEquals(MainActivity.class, app.top().getClass());
        open(Cerita1Activity.class, "Cerita 1");
        // The first story's page holds only its title, so the whole text is compared.
        assertEquals("Cerita 1", app.webText());
        app.step("back");
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
