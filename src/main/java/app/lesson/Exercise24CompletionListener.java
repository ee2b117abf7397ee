/*
 * Runs when playback finishes: releases the activity's player, sets that field to null, and only
 * then calls showQuestion on the same activity.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise24Activity;

public class Exercise24CompletionListener implements MediaPlayer.OnCompletionListener {
	public final Exercise24Activity activity;
	
	public Exercise24CompletionListener(Exercise24Activity act){
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.player.release();
		activity.player = null;
		activity.showQuestion();
	}
}
