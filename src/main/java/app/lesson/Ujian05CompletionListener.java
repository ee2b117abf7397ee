/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls tampilsoal, which therefore runs without a player.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian05Activity;

public class Ujian05CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ujian05Activity activity;

    public Ujian05CompletionListener(Ujian05Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.tampilsoal();
    }
}
