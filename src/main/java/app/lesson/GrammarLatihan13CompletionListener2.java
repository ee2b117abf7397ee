/*
 * Handles the end of a clip by releasing the activity's player field rather than the callback
 * argument, setting that field to null, then calling showNextQuestion on the activity.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan13Activity;

public class GrammarLatihan13CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan13Activity activity;

    public GrammarLatihan13CompletionListener2(GrammarLatihan13Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.player.release();
        activity.player = null;
        activity.showNextQuestion();
    }
}
