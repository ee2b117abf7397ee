/*
 * When an Ujian15Activity sound finishes, this releases the activity's mediaPlayer field, not the
 * mp argument, and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian15Activity;

public class Ujian15PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final Ujian15Activity activity;

    public Ujian15PlaybackCompletion(Ujian15Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared so later code finds null, not a released player.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
