package com.solvenia.nofriandi.bahasainggrishafalan;

import android.media.MediaPlayer;

import app.lesson.Exercise18CompletionListener;

/**
 * Tenses exercise 18, opened from the Tenses 18 page.
 */
public class Exercise18Activity extends QuizActivity {
    public MediaPlayer player;

    public Exercise18Activity() {
        super(HasilLatihanActivity.class, 10);
    }

    // Exercise18CompletionListener calls it once a sound has played.
    public void nextQuestion() {
        advance();
    }

    @Override
    protected void playSound(boolean right) {
        player = MediaPlayer.create(getBaseContext(), right ? R.raw.benar : R.raw.failed);
        player.setOnCompletionListener(new Exercise18CompletionListener(this));
        player.start();
    }
}
