/*
 * Handles the end of a clip by releasing the player stored in the activity's field, not the
 * callback argument, nulling that field, then calling showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian06Activity;

public class Ujian06CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ujian06Activity activity;

    public Ujian06CompletionListener(Ujian06Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
