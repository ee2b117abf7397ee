/*
 * Handles the end of a clip by releasing the player stored in the activity's field, not the
 * callback argument, nulling that field, then calling showNextQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise07Activity;

public class Exercise07CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final Exercise07Activity activity;

    public Exercise07CompletionListener2(Exercise07Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showNextQuestion();
    }
}
