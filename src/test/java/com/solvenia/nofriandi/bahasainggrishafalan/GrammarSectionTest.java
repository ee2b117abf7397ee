/*
 * Plays the grammar section as a user would. It covers the menu and lesson pages, the first
 * exercise's question, option colors, sounds, score and countdown, the result screen reached after
 * ten answers or a timeout, and the score band messages. Helpers map option letters to view ids
 * and tap them on whichever screen is on top of the driver's stack.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class GrammarSectionTest extends AppTestBase {

    /**
     * Maps a letter A to D to its option button id by its index in "ABCD"; a letter outside that
     * string gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    public static int option(String letter) {
        return new int[]{R.id.pilihanA, R.id.pilihanB, R.id.pilihanC, R.id.pilihanD}["ABCD".indexOf(letter)];
    }

    /**
     * Reaches the first grammar exercise by the steps Grammar, Materi 1 and Latihan, and returns
     * that exercise activity.
     */
    public GrammarLatihan01Activity exercise() {
        return open(GrammarLatihan01Activity.class, "Grammar", "Materi 1", "Latihan");
    }

    public void tap(String letter) {
        app.top().findViewById(option(letter)).performClick();
    }

    @Test
    public void menuOpensLessonPagesAndTheirExercises() {
        open(MenuGrammarActivity.class, "Grammar");
        assertEquals(27, app.rows().size());
        assertEquals("Materi 27 | Auxiliary Verb", app.rows().get(26));
        open(Materi01Activity.class, "Materi 1");
        assertTrue(app.webText().startsWith("Pronoun"));
        app.step("back");
        open(Materi02Activity.class, "Materi 2");
        assertEquals("Materi 2\n\nArticles", app.webText());
        open(GrammarLatihan02Activity.class, "Latihan");
        app.step("back");
        open(Materi25Activity.class, "Materi 25");
        assertEquals("Materi 25\n\nRegular Verb", app.webText());
    }

    @Test
    public void exerciseShowsAQuestionFourOptionsItsNumberAndARunningTimer() {
        exercise();
        assertEquals("No. 1/10", text(R.id.nomor));
        assertEquals("She has a book. That is ..... book", text(R.id.soal));
        assertEquals(List.of("A. Her", "B. Their", "C. Them", "D. Our"),
                List.of(text(R.id.pilihanA), text(R.id.pilihanB), text(R.id.pilihanC), text(R.id.pilihanD)));
        String before = text(R.id.timer);
        // Advances the main looper 61 simulated seconds so the countdown crosses a minute
        // boundary; the checks expect it to start in minute 9 and end in minute 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(before.startsWith("00:09:"));
        assertTrue(text(R.id.timer).startsWith("00:08:"));
    }

    @Test
    public void rightAnswerTurnsGreenPlaysTheCorrectSoundAndScores() {
        // The key is read from the activity, so the test does not depend on which letter holds it.
        String right = exercise().correctAnswer;
        tap(right);
        assertEquals(R.drawable.rounded_benar, background(option(right)));
        assertEquals(List.of("benar"), app.sounds);
        // Settling runs the main looper; afterwards the score is 1, the counter shows question 2
        // and the option's background is back to normal.
        app.settle();
        assertEquals("1", text(R.id.poin));
        assertEquals("No. 2/10", text(R.id.nomor));
        assertEquals(R.drawable.rounded_abcd, background(option(right)));
    }

    @Test
    public void wrongAnswerTurnsRedShowsTheRightOneAndCountsOnce() {
        String right = exercise().correctAnswer;
        // Any letter other than the key serves as a wrong answer: B when the key is A, otherwise
        // A.
        String wrong = right.equals("A") ? "B" : "A";
        tap(wrong);
        // The second tap, on the right letter, must add neither a point nor a sound: the score
        // stays 0 and only one sound is recorded.
        tap(right);
        assertEquals(R.drawable.rounded_salah, background(option(wrong)));
        assertEquals(R.drawable.rounded_benar, background(option(right)));
        assertEquals(List.of("failed"), app.sounds);
        app.settle();
        assertEquals("0", text(R.id.poin));
        assertEquals("No. 2/10", text(R.id.nomor));
    }

    @Test
    public void afterTheLastQuestionTheResultScreenShowsTheScore() throws Exception {
        GrammarLatihan01Activity quiz = exercise();
        for (int i = 0; i < 10; i++) {
            // The first answer is wrong and the other nine are right, so 9 right answers give 90
            // points, ten per answer.
            tap(i == 0 ? (quiz.correctAnswer.equals("A") ? "B" : "A") : quiz.correctAnswer);
            app.settle();
        }
        open(HasilLatihanActivity.class);
        assertEquals("90", text(R.id.nilai));
        assertEquals("9", text(R.id.benar));
        assertEquals("Awesome", text(R.id.pesan));
        backThroughInterstitial();
        assertEquals(MenuGrammarActivity.class, app.top().getClass());
    }

    @Test
    public void whenTheTimeRunsOutTheNextQuestionGivesWayToTheResult() {
        GrammarLatihan01Activity quiz = exercise();
        // Ten simulated minutes run the timer out, so after one more right answer the result
        // screen shows 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(0, quiz.timeActive);
        tap(quiz.correctAnswer);
        app.settle();
        open(HasilLatihanActivity.class);
        assertEquals("10", text(R.id.nilai));
    }

    @Test
    public void resultMessageFollowsTheScoreBands() {
        String[] messages = {"Belajar lagi!", "Nice", "Good Work", "Great", "Well done", "Awesome", "Excelent"};
        // Right counts 4 to 10 map in order onto the seven messages, so messages[right - 4] is the
        // expected text; for example, 9 right gives "Awesome".
        for (int right = 4; right <= 10; right++) {
            Intent intent = new Intent().putExtra("panduanbahasainggris.key_message", String.valueOf(right));
            HasilLatihanActivity result = Robolectric.buildActivity(HasilLatihanActivity.class, intent).setup().get();
            assertEquals(messages[right - 4], ((TextView) result.findViewById(R.id.pesan)).getText().toString());
            assertNotEquals("", ((TextView) result.findViewById(R.id.jmlsoal)).getText().toString());
        }
    }
}
