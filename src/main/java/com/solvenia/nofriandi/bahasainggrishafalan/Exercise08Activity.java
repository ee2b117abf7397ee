package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

import app.lesson.Exercise08CompletionListener;
import app.lesson.Exercise08CompletionListener2;

/**
 * Tenses exercise 8, opened from the Tenses 8 page.
 */
public class Exercise08Activity extends QuizActivity {
    public MediaPlayer mediaPlayer;

    public Exercise08Activity() {
        super(HasilLatihanActivity.class, 10);
    }

    // Exercise08CompletionListener and Exercise08CompletionListener2 call it once a sound has played.
    public void nextQuestion() {
        advance();
    }

    @Override
    protected void playSound(boolean right) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), right ? R.raw.benar : R.raw.failed);
        mediaPlayer.setOnCompletionListener(right ? new Exercise08CompletionListener(this) : new Exercise08CompletionListener2(this));
        mediaPlayer.start();
    }
}
