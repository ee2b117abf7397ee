/*
 * Playback callback that frees the activity's player field and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise26Activity;

public class Exercise26CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Exercise26Activity activity;
	
	public Exercise26CompletionListener(Exercise26Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Uses the player field, not mp, which must still hold the finished player.
		activity.player.release();
		activity.player = null;
		
		activity.showQuestion();
	}
}
