/*
 * When audio ends, releases the activity's player and then calls the activity's showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise25Activity;

public class Exercise25CompletionListener2 implements MediaPlayer.OnCompletionListener
{
	public final Exercise25Activity activity;
	
	public Exercise25CompletionListener2(Exercise25Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// The field is nulled after release so no released player gets reused.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showQuestion();
	}
}
