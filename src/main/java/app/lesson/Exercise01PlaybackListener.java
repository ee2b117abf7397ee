/*
 * Completion callback for an Exercise01Activity sound: once playback ends, the activity's player
 * is freed, its field cleared, and showNextQuestion runs.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise01Activity;

public class Exercise01PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final Exercise01Activity activity;

    public Exercise01PlaybackListener(Exercise01Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        // Cleared after release so the activity keeps no released player.
        activity.player = null;
        activity.showNextQuestion();
    }
}
