/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls showNextQuestion, which therefore runs with no player held.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise07Activity;

public class Exercise07CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Exercise07Activity activity;

    public Exercise07CompletionListener(Exercise07Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showNextQuestion();
    }
}
