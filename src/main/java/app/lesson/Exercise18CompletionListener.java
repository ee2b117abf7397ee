/*
 * When playback completes, releases the activity's player, sets that field to null and then calls
 * nextQuestion, so nextQuestion runs with no player held.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise18Activity;

public class Exercise18CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Exercise18Activity activity;

    public Exercise18CompletionListener(Exercise18Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        activity.player = null;
        activity.nextQuestion();
    }
}
