/*
 * When playback completes, releases the activity's aplayer, clears the field to null, and only
 * then calls showNextQuestion; the field must still be non-null on entry.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise06Activity;

public class Exercise06PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final Exercise06Activity activity;

    public Exercise06PlaybackListener(Exercise06Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.aplayer.release();
        activity.aplayer = null;
        activity.showNextQuestion();
    }
}
