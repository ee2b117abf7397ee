/*
 * Playback callback that releases the activity's player after audio finishes and advances to the
 * next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise11Activity;

public class Exercise11CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Exercise11Activity activity;
	
	public Exercise11CompletionListener(Exercise11Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Clearing the field after release keeps later code from touching a released player.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showNextQuestion();
	}
}
