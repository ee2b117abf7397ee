/*
 * When audio playback completes, releases the activity's mp player and nulls that field so the
 * released instance is not reused, then asks the activity to show its next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan14Activity;

public class GrammarLatihan14CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final GrammarLatihan14Activity activity;

	public GrammarLatihan14CompletionListener2(GrammarLatihan14Activity actor)
	{
		this.activity = actor;
	}
	
	@Override
	public void onCompletion(MediaPlayer player)
	{
		activity.mp.release();
		activity.mp = null;
		activity.showNextQuestion();
	}

}
