/*
 * Exercise04Activity sound-end handler: the activity's mediaPlayer is released and cleared, and
 * only then is showQuestion called.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise04Activity;

public class Exercise04PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final Exercise04Activity activity;

    public Exercise04PlaybackCompletion(Exercise04Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Nulling after release marks that no player is active.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
