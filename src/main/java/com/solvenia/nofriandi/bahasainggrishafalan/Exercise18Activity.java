package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

/**
 * Tenses exercise 18, opened from the Tenses 18 page.
 */
public class Exercise18Activity extends QuizActivity {
    /**
     * Public because app.lesson listeners live in another package and must release and clear it.
     */
    public MediaPlayer player;

    public Exercise18Activity() {
        super(HasilLatihanActivity.class);
    }

    // Exercise18CompletionListener in app.lesson calls it after an answer
    // sound; with no question left it shows the result.
    public void nextQuestion() {
        showResult();
    }
}
