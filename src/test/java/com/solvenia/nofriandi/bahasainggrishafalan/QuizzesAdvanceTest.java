/*
 * Visits every row of the Grammar, Tenses and Latihan menus, and answers option A on each quiz
 * that shows question 1. Quizzes whose counter does not then reach question 2 are collected by
 * class name.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class QuizzesAdvanceTest extends AppTestBase {

    /** Every quiz with questions, reached from its menu row or the row's page, moves on after one answer. */
    @Test
    public void everyQuizShowsQuestionTwoAfterAnAnswer() {
        List<String> stuck = new ArrayList<>();
        int played = 0;
        for (String menu : new String[]{"Grammar", "Tenses", "Latihan"}) {
            app.step(menu);
            Class<?> menuScreen = app.top().getClass();
            for (int row = 0; row < app.rows().size(); row++) {
                app.step("row " + row);
                // A row's page that shows a Latihan text is passed through to its exercise.
                if (Launch.texts(app.top().getWindow().getDecorView()).contains("Latihan")) app.step("Latihan");
                TextView number = app.top().findViewById(R.id.nomor);
                // Only a screen whose counter reads "No. 1/" counts as a quiz; afterwards back is
                // pressed until the menu is on top again.
                if (number != null && number.getText().toString().startsWith("No. 1/")) {
                    played++;
                    app.top().findViewById(R.id.pilihanA).performClick();
                    app.settle();
                    if (!number.getText().toString().startsWith("No. 2/")) stuck.add(app.top().getClass().getSimpleName());
                }
                while (app.top().getClass() != menuScreen) app.step("back");
            }
            app.step("back");
        }
        assertEquals(List.of(), stuck);
        // Pins the number of quizzes reached, so a row that stops opening its quiz fails here.
        assertEquals(52, played);
    }
}
