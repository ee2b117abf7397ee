/*
 * When playback completes, releases the player held in the activity's field, sets that field to
 * null, then calls loadQuestion, which therefore runs with no player held.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise20Activity;

public class Exercise20CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Exercise20Activity activity;

    public Exercise20CompletionListener(Exercise20Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.loadQuestion();
    }
}
