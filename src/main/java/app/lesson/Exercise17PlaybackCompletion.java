/*
 * Exercise17Activity completion callback: once playback ends, the activity's mediaPlayer is freed
 * and cleared before showQuestion is called.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise17Activity;

public class Exercise17PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final Exercise17Activity activity;

    public Exercise17PlaybackCompletion(Exercise17Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared after release so no freed player remains on the activity.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
