/*
 * Exercise13Activity completion callback: once the sound stops, mediaPlayer is released and nulled
 * on the activity, then showQuestion is invoked.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise13Activity;

public class Exercise13CorrectSoundListener implements MediaPlayer.OnCompletionListener {
    public final Exercise13Activity activity;

    public Exercise13CorrectSoundListener(Exercise13Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Nulling follows release so no dead player stays referenced.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
