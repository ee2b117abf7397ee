/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls loadQuestion, which therefore runs with no player held.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise19Activity;

public class Exercise19CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Exercise19Activity activity;

    public Exercise19CompletionListener(Exercise19Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.loadQuestion();
    }
}
