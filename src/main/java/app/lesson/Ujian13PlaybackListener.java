/*
 * When an Ujian13Activity sound finishes, this releases the activity's mediaPlayer field, not the
 * mp argument, and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian13Activity;

public class Ujian13PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final Ujian13Activity activity;

    public Ujian13PlaybackListener(Ujian13Activity activity){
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
