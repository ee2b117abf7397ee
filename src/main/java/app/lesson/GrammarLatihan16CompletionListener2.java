/*
 * Releases the activity's media player once audio completes, then advances the activity to its
 * next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan16Activity;

public class GrammarLatihan16CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final GrammarLatihan16Activity activity;
	
	public GrammarLatihan16CompletionListener2(GrammarLatihan16Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Works on the activity's field, not mp, so that field must still reference the finished
		// player.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showNextQuestion();
	}
}
