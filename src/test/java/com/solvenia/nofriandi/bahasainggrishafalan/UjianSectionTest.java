/*
 * Checks the exam section: the fifteen-exam menu, a twenty-question exam's first screen, five
 * points per right answer, answer keys on two exams, the end by timeout, and the score band
 * messages.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class UjianSectionTest extends AppTestBase {

    /**
     * A right answer taps answerKey's letter, a wrong one taps B when the key is A and A
     * otherwise; the answer then settles so the next question shows.
     */
    public void answer(Ujian01Activity exam, boolean right) {
        String key = exam.answerKey;
        String letter = right ? key : (key.equals("A") ? "B" : "A");
        exam.findViewById(GrammarSectionTest.option(letter)).performClick();
        app.settle();
    }

    @Test
    public void menuListsTheExamsAndAnExamShowsItsFirstQuestion() {
        open(MenuLatihanActivity.class, "Latihan");
        assertEquals(15, app.rows().size());
        assertEquals("Ujian 15 | Grammar & Tenses", app.rows().get(14));
        open(Ujian01Activity.class, "Ujian 1");
        assertEquals("No. 1/20", text(R.id.nomor));
        assertTrue(text(R.id.pilihanD).startsWith("D. "));
        assertTrue(text(R.id.timer).startsWith("00:09:"));
        app.step("back");
        open(MenuLatihanActivity.class);
    }

    @Test
    public void theResultScreenScoresFivePerRightAnswer() throws Exception {
        Ujian01Activity exam = open(Ujian01Activity.class, "Latihan", "Ujian 1");
        // Answers 0, 4, 8, 12 and 16 are wrong, leaving 15 of 20 right and 15 × 5 = 75 points.
        for (int i = 0; i < 20; i++) answer(exam, i % 4 != 0);
        open(HasilUjianActivity.class);
        assertEquals("75", text(R.id.nilai));
        assertEquals("15", text(R.id.benar));
        assertEquals("20", text(R.id.jmlsoal));
        assertEquals("Well done", text(R.id.pesan));
        backThroughInterstitial();
    }

    @Test
    public void theKeysScoreTheRightWord() {
        Ujian01Activity first = open(Ujian01Activity.class, "Latihan", "Ujian 1");
        // After eighteen right answers, question 19 is on screen; tapping "B. That" by its text
        // must raise the score to 19.
        for (int i = 0; i < 18; i++) answer(first, true);
        assertEquals("B. That", text(R.id.pilihanB));
        app.step("B. That");
        assertEquals(19, first.score);
        app.step("back");
        Ujian03Activity third = open(Ujian03Activity.class, "Ujian 3");
        for (int i = 0; i < 12; i++) {
            // This exam exposes its key as correctAnswer.
            third.findViewById(GrammarSectionTest.option(third.correctAnswer)).performClick();
            app.settle();
        }
        // After twelve right answers, "B. My" on question 13 must score, giving 13.
        app.step("B. My");
        assertEquals(13, third.score);
    }

    @Test
    public void whenTheTimeRunsOutTheExamEndsOnItsResult() {
        Ujian01Activity exam = open(Ujian01Activity.class, "Latihan", "Ujian 1");
        answer(exam, true);
        // One right answer, then the timer runs out; the next answer ends on a result of 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        answer(exam, false);
        open(HasilUjianActivity.class);
        assertEquals("5", text(R.id.nilai));
    }

    @Test
    public void examMessageFollowsTheScoreBands() {
        // Counts pair with messages by index; for example, 16 right, which is 80 points, gives
        // "Well done".
        int[] right = {8, 9, 10, 12, 14, 16, 18, 19};
        String[] messages = {"Belajar lagi!", "Nice", "Nice", "Good Work", "Great", "Well done", "Awesome", "Excelent"};
        for (int i = 0; i < right.length; i++) {
            Intent intent = new Intent().putExtra("panduanbahasainggris.key_message", String.valueOf(right[i]));
            HasilUjianActivity result = Robolectric.buildActivity(HasilUjianActivity.class, intent).setup().get();
            assertEquals(right[i] + " right", messages[i], ((TextView) result.findViewById(R.id.pesan)).getText().toString());
        }
    }
}
