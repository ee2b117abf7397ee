/*
 * Checks the conversation section: the menu's fifty rows, that the first row opens a page showing
 * its title and subtitle, and that back from a conversation returns to the menu.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PercakapanSectionTest extends AppTestBase {

    @Test
    public void aRowOpensItsConversationShowingItsTitleAndSubtitle() throws Exception {
        open(MenuPercakapanActivity.class, "Percakapan");
        assertEquals(50, app.rows().size());
        assertEquals("Mail | Surat", app.rows().get(49));
        open(Percakapan101Activity.class, "row 0");
        assertEquals("Where Are You From?\n\nDari mana kamu berasal?", app.webText());
        app.step("back");
        open(Percakapan102Activity.class, "row 1");
        backThroughInterstitial();
        assertEquals(MenuPercakapanActivity.class, app.top().getClass());
    }
}
