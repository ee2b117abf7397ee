/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls showQuestion, which therefore runs without a player.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian04Activity;

public class Ujian04CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ujian04Activity activity;

    public Ujian04CompletionListener(Ujian04Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
