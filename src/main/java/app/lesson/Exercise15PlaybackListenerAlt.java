/*
 * Same steps for Exercise15Activity as its sibling callback: release the mp field, clear it, then
 * call showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise15Activity;

public class Exercise15PlaybackListenerAlt implements MediaPlayer.OnCompletionListener {
    public final Exercise15Activity activity;

    public Exercise15PlaybackListenerAlt(Exercise15Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mp.release();
        // Nulling after release drops the reference to a freed player.
        activity.mp = null;
        activity.showQuestion();
    }
}
