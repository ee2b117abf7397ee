/*
 * Releases the activity's media player when its audio finishes, then calls the activity's
 * showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian10Activity;

public class Ujian10CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Ujian10Activity activity;
	
	public Ujian10CompletionListener(Ujian10Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Release comes before clearing the field, so no later code reaches a released player.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showQuestion();
	}
}
