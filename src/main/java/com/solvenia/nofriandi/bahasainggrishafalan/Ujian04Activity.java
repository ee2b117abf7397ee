package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

import app.lesson.Ujian04CompletionListener;

/**
 * Exam Ujian 4, opened from its Latihan menu row.
 */
public class Ujian04Activity extends QuizActivity {
    public MediaPlayer mediaPlayer;

    public Ujian04Activity() {
        super(HasilUjianActivity.class, 20);
    }

    // Ujian04CompletionListener calls it once a sound has played.
    public void showQuestion() {
        advance();
    }

    @Override
    protected void playSound(boolean right) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), right ? R.raw.benar : R.raw.failed);
        mediaPlayer.setOnCompletionListener(new Ujian04CompletionListener(this));
        mediaPlayer.start();
    }
}
