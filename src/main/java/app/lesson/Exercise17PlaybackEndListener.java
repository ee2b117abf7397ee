/*
 * Second Exercise17Activity sound-end handler with matching steps: release mediaPlayer, null the
 * field, then call showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise17Activity;

public class Exercise17PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final Exercise17Activity activity;

    public Exercise17PlaybackEndListener(Exercise17Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Set to null only once the player is released.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
