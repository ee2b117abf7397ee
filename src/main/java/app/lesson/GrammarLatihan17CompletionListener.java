/*
 * Playback callback that frees the activity's mMediaPlayer when audio ends and then shows the next
 * question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan17Activity;

public class GrammarLatihan17CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final GrammarLatihan17Activity activity;
	
	public GrammarLatihan17CompletionListener(GrammarLatihan17Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Release comes first and the field is nulled next, so no later call reaches a released
		// player.
		activity.mMediaPlayer.release();
		activity.mMediaPlayer = null;
		
		activity.showNextQuestion();
	}
}
