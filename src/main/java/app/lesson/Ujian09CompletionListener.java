/*
 * When audio ends, releases the activity's media player and then calls its showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian09Activity;

public class Ujian09CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Ujian09Activity activity;
	
	public Ujian09CompletionListener(Ujian09Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Releases the field, not mp, then clears it so no released player is reused.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showQuestion();
	}
}
