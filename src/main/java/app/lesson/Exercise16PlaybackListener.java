/*
 * Another Exercise16Activity completion callback: releases mediaPlayer, sets the field to null and
 * then invokes showQuestion, in that order.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise16Activity;

public class Exercise16PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final Exercise16Activity activity;

    public Exercise16PlaybackListener(Exercise16Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Nulling after release leaves no handle to an unusable player.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
