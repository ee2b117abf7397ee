/*
 * Playback callback that frees the activity's player after audio completes and then calls
 * showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian09Activity;

public class Ujian09PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Ujian09Activity activity;
	
	public Ujian09PlaybackCompletionListener(Ujian09Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// The activity's field must still hold the player here; a null field throws.
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		
		activity.showQuestion();
	}
}
