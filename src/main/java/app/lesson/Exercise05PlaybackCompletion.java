/*
 * For Exercise05Activity, a finished sound triggers release of the activity's mediaPlayer,
 * clearing of that field, then a call to showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise05Activity;

public class Exercise05PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final Exercise05Activity activity;

    public Exercise05PlaybackCompletion(Exercise05Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared after release so the activity holds no freed player.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
