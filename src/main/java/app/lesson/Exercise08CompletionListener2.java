/*
 * When audio playback completes, releases the activity's mediaPlayer and clears the field so it
 * cannot be reused, then moves the activity to its next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise08Activity;

public class Exercise08CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final Exercise08Activity activity;

	public Exercise08CompletionListener2(Exercise08Activity actor)
	{
		this.activity = actor;
	}
	
	@Override
	public void onCompletion(MediaPlayer player)
	{
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		activity.nextQuestion();
	}

}
