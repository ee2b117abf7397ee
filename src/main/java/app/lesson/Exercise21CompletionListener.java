/*
 * When audio playback completes, releases the activity's player, clears that field and then calls
 * showQuestion, so the question appears only after the audio ends.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise21Activity;

public class Exercise21CompletionListener implements MediaPlayer.OnCompletionListener {

    public final Exercise21Activity activity;

    public Exercise21CompletionListener(Exercise21Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases the player in the activity field rather than the argument; a released
        // MediaPlayer cannot be used again.
        activity.player.release();
        activity.player = null;
        activity.showQuestion();
    }
}
