package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

/**
 * Tenses exercise 8, opened from the Tenses 8 page.
 */
public class Exercise08Activity extends QuizActivity {
    /**
     * Public because the app.lesson listeners sit in another package and must release and clear
     * it.
     */
    public MediaPlayer mediaPlayer;

    public Exercise08Activity() {
        super(HasilLatihanActivity.class);
    }

    // Exercise08CompletionListener and Exercise08CompletionListener2 in app.lesson call it
    // after an answer sound; with no question left it shows the result.
    public void nextQuestion() {
        showResult();
    }
}
