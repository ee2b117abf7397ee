/*
 * When an Ujian03Activity sound finishes, this releases the activity's player field, not the mp
 * argument, and then calls loadQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian03Activity;

public class Ujian03PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final Ujian03Activity activity;

    public Ujian03PlaybackEndListener(Ujian03Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        // Cleared so later code finds null, not a released player.
        activity.player = null;
        activity.loadQuestion();
    }
}
