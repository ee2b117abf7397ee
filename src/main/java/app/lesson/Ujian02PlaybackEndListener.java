/*
 * When an Ujian02Activity sound finishes, this releases the activity's player field, not the mp
 * argument, and then calls showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian02Activity;

public class Ujian02PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final Ujian02Activity activity;

    public Ujian02PlaybackEndListener(Ujian02Activity activity){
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
