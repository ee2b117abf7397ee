/*
 * When an Ujian01Activity sound finishes, this releases the activity's player field, not the mp
 * argument, and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian01Activity;

public class Ujian01PlaybackListenerAlt implements MediaPlayer.OnCompletionListener {
    public final Ujian01Activity activity;

    public Ujian01PlaybackListenerAlt(Ujian01Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        // Cleared so later code finds null, not a released player.
        activity.player = null;
        activity.showQuestion();
    }
}
