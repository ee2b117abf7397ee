/*
 * After a replay finishes, releases the activity's player and calls its showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise26Activity;

public class Exercise26ReplayCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Exercise26Activity activity;
	
	public Exercise26ReplayCompletionListener(Exercise26Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Nulling the field after release keeps a released player from being used again.
		activity.player.release();
		activity.player = null;
		
		activity.showQuestion();
	}
}
