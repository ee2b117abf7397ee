/*
 * When an Ujian12Activity sound finishes, this releases the activity's mediaPlayer field, not the
 * mp argument, and then calls nextQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian12Activity;

public class Ujian12CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ujian12Activity activity;

    public Ujian12CompletionListener(Ujian12Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared so later code finds null, not a released player.
        activity.mediaPlayer = null;
        activity.nextQuestion();
    }
}
