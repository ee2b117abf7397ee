/*
 * When audio playback completes, releases the activity's mp player, nulls that field so the
 * released instance is not reused, then shows the activity's question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian07Activity;

public class Ujian07CompletionListener implements MediaPlayer.OnCompletionListener
{
	public final Ujian07Activity activity;

	public Ujian07CompletionListener(Ujian07Activity actor)
	{
		this.activity = actor;
	}
	
	@Override
	public void onCompletion(MediaPlayer player)
	{
		activity.mp.release();
		activity.mp = null;
		activity.showQuestion();
	}

}
