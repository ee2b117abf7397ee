/*
 * Another completion callback for Exercise02Activity with the same effect: free mediaPlayer, clear
 * it, then hand control to showNextQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise02Activity;

public class Exercise02PlaybackListenerAlt implements MediaPlayer.OnCompletionListener {
    public final Exercise02Activity activity;

    public Exercise02PlaybackListenerAlt(Exercise02Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared so no released player remains referenced by the activity.
        activity.mediaPlayer = null;
        activity.showNextQuestion();
    }
}
