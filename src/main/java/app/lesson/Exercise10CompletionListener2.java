/*
 * Frees the activity's player when its audio ends, then shows the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise10Activity;

public class Exercise10CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final Exercise10Activity activity;
	
	public Exercise10CompletionListener2(Exercise10Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Releases the player in the activity's field, not mp, so that field must still be
		// non-null.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showNextQuestion();
	}
}
