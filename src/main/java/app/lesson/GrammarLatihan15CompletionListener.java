/*
 * Serves as the playback-completion callback for its activity: releases the activity's
 * mediaPlayer, clears that field to null, and then calls showNextQuestion to continue.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan15Activity;

public class GrammarLatihan15CompletionListener implements MediaPlayer.OnCompletionListener {
	public final GrammarLatihan15Activity activity;
	
	public GrammarLatihan15CompletionListener(GrammarLatihan15Activity act){
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		activity.showNextQuestion();
	}
}
