/*
 * Runs when playback finishes: releases the activity's mediaPlayer, sets that field to null, then
 * calls nextQuestion on the same activity.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise09Activity;

public class Exercise09CompletionListener implements MediaPlayer.OnCompletionListener {
	public final Exercise09Activity activity;
	
	public Exercise09CompletionListener(Exercise09Activity act){
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		activity.nextQuestion();
	}
}
