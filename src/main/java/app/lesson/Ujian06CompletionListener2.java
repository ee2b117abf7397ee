/*
 * When audio playback completes, releases the activity's mediaPlayer, clears that field and calls
 * showQuestion, so the question appears after the audio ends.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian06Activity;

public class Ujian06CompletionListener2 implements MediaPlayer.OnCompletionListener {

    public final Ujian06Activity activity;

    public Ujian06CompletionListener2(Ujian06Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the player held in the activity field, not the argument; that field must still
        // be non-null here.
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
