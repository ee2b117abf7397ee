/*
 * When an Ujian10Activity sound finishes, this releases the activity's mediaPlayer field, not the
 * mp argument, and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian10Activity;

public class Ujian10CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final Ujian10Activity activity;

    public Ujian10CompletionListener2(Ujian10Activity activity){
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
