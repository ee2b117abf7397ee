/*
 * Once playback completes, releases the activity's mp player, sets that field to null, then calls
 * showQuestion on the activity.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian07Activity;

public class Ujian07CompletionListener2 implements MediaPlayer.OnCompletionListener {
	public final Ujian07Activity activity;
	
	public Ujian07CompletionListener2(Ujian07Activity act){
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mp.release();
		activity.mp = null;
		activity.showQuestion();
	}
}
