/*
 * Checks the idiom section: the start screen's fifteen rows, the idiom menu's titles, that a
 * lesson lists its phrases and speaks a tapped one in UK English, and that back leaves a lesson
 * either directly or through an interstitial.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;

import java.util.List;
import java.util.Locale;

public class IdiomSectionTest extends AppTestBase {

    @Test
    public void startScreenOpensTheIdiomMenuWithItsTitles() {
        // No step is taken first, so this counts the rows of the screen already on top.
        assertEquals(15, app.rows().size());
        open(MenuIdiomActivity.class, "Idiom");
        List<String> rows = app.rows();
        assertEquals(18, rows.size());
        assertEquals("Frasa 1 | Frasa Save", rows.get(0));
        assertEquals("Idiom 8 | See eye to eye", rows.get(17));
    }

    @Test
    public void lessonListsItsPhrasesAndSpeaksTheTappedOne() {
        Idiom2Activity lesson = open(Idiom2Activity.class, "Idiom", "Idiom 2");
        assertEquals("1. | Be in hot water | Berada dalam masalah", app.rows().get(1));
        app.step("row 0");
        // Row 0 is the list heading, and tapping it leaves nothing spoken; row 1's phrase is then
        // spoken with a trailing tab.
        assertNull(app.spoken());
        app.step("row 1");
        assertEquals("Be in hot water\t", app.spoken());
        // Firing the engine's init listener by hand with SUCCESS makes the lesson set its
        // language, here Locale.UK.
        shadowOf(lesson.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(lesson.tts).getCurrentLanguage());
    }

    @Test
    public void frasaLessonWrittenForAMissingScreenShowsItsMenuSubtitle() {
        open(Hafalan88Activity.class, "Idiom", "Frasa 4");
        assertEquals("Frasa waktu", app.rows().get(0));
    }

    @Test
    public void backClosesALessonAtOnceOrThroughItsInterstitialListener() throws Exception {
        open(Idiom1Activity.class, "Idiom", "Idiom 1");
        app.step("back");
        assertEquals(MenuIdiomActivity.class, app.top().getClass());
        open(Idiom1Activity.class, "Idiom 1");
        backThroughInterstitial();
        assertEquals(MenuIdiomActivity.class, app.top().getClass());
        assertEquals(2, app.stack.size());
    }
}
