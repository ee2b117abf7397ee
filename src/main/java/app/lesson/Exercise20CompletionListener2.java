/*
 * Handles the end of a clip by releasing the player stored in the activity's field, not the
 * callback argument, nulling that field, then calling loadQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise20Activity;

public class Exercise20CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final Exercise20Activity activity;

    public Exercise20CompletionListener2(Exercise20Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.loadQuestion();
    }
}
