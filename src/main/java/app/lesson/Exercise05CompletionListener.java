/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls showQuestion, which therefore runs with no player held.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise05Activity;

public class Exercise05CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Exercise05Activity activity;

    public Exercise05CompletionListener(Exercise05Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
