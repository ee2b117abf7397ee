/*
 * Frees the activity's player at the end of a replay, then moves on to the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise11Activity;

public class Exercise11ReplayCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Exercise11Activity activity;
	
	public Exercise11ReplayCompletionListener(Exercise11Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Acts on the activity's field rather than mp; a null field here throws.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showNextQuestion();
	}
}
