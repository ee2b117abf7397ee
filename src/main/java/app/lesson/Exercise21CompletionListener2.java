/*
 * When audio playback completes, releases the activity's player and nulls the field so a released
 * player is never touched again, then shows the activity's question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise21Activity;

public class Exercise21CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final Exercise21Activity activity;

	public Exercise21CompletionListener2(Exercise21Activity actor)
	{
		this.activity = actor;
	}
	
	@Override
	public void onCompletion(MediaPlayer player)
	{
		activity.player.release();
		activity.player = null;
		activity.showQuestion();
	}

}
