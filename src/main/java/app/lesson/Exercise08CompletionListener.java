/*
 * When audio playback completes, releases the activity's mediaPlayer, clears that field, then
 * calls nextQuestion, so the next question follows the end of the audio.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise08Activity;

public class Exercise08CompletionListener implements MediaPlayer.OnCompletionListener {

    public final Exercise08Activity activity;

    public Exercise08CompletionListener(Exercise08Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases the player held in the activity field, not the mp argument; that field must
        // still be non-null when playback completes.
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.nextQuestion();
    }
}
