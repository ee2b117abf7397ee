package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

/**
 * Exam Ujian 4, opened from its Latihan menu row.
 */
public class Ujian04Activity extends QuizActivity {
    public MediaPlayer mediaPlayer;

    public Ujian04Activity() {
        // The score of this exam goes to HasilUjianActivity; showResult opens it with 0.
        super(HasilUjianActivity.class);
    }

    // Ujian04CompletionListener in app.lesson calls it after an answer
    // sound; with no question left it shows the result.
    public void showQuestion() {
        showResult();
    }
}
