/*
 * When playback completes, releases the player in the activity's field, clears the field to null,
 * and only then calls showNextQuestion; the field must still be non-null on entry.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan13Activity;

public class GrammarLatihan13CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan13Activity activity;

    public GrammarLatihan13CompletionListener(GrammarLatihan13Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        activity.player = null;
        activity.showNextQuestion();
    }
}
