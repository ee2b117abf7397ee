/*
 * Checks the tenses section. Menu rows open lesson pages and their exercises, an exercise marks a
 * wrong then a right answer and ends on the result screen, and an exercise with no questions goes
 * straight to a result of 0.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class TensesSectionTest extends AppTestBase {

    @Test
    public void menuOpensLessonPagesAndTheirExercises() {
        open(MenuTensesActivity.class, "Tenses");
        assertEquals(27, app.rows().size());
        open(Tenses17Activity.class, "row 16");
        // Only the length is checked, so the page's wording may change.
        assertTrue(app.webText().length() > 100);
        app.step("back");
        open(Tenses1Activity.class, "row 0");
        assertEquals("Materi 1\n\nSimple Present", app.webText());
        open(Exercise01Activity.class, "Latihan");
        app.step("back");
        open(Tenses3Activity.class, "row 2");
        // Lesson 3's page must have no view with id home.
        assertNull(app.top().findViewById(R.id.home));
    }

    @Test
    public void exerciseMarksAnswersAndEndsOnTheResultScreen() {
        Exercise17Activity quiz = open(Exercise17Activity.class, "Tenses", "row 16", "Latihan");
        assertEquals("No. 1/10", text(R.id.nomor));
        String right = quiz.correctAnswer;
        String wrong = right.equals("A") ? "B" : "A";
        // The wrong tap colors that option red and the key green before settling; the nine right
        // answers that follow give 90.
        app.top().findViewById(GrammarSectionTest.option(wrong)).performClick();
        assertEquals(R.drawable.rounded_salah, background(GrammarSectionTest.option(wrong)));
        assertEquals(R.drawable.rounded_benar, background(GrammarSectionTest.option(right)));
        app.settle();
        for (int i = 1; i < 10; i++) {
            app.top().findViewById(GrammarSectionTest.option(quiz.correctAnswer)).performClick();
            app.settle();
        }
        // Only the first two sounds are checked: failed for the wrong tap, then benar for the
        // first right one.
        assertEquals(List.of("failed", "benar"), app.sounds.subList(0, 2));
        open(HasilLatihanActivity.class);
        assertEquals("90", text(R.id.nilai));
    }

    @Test
    public void anExerciseWithoutQuestionsEndsOnItsResultScreen() {
        open(Tenses8Activity.class, "Tenses", "row 7");
        open(HasilLatihanActivity.class, "Latihan");
        assertEquals("0", text(R.id.nilai));
    }
}
