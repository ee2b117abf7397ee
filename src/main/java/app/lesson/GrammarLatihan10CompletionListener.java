/*
 * When playback completes, releases the player in the activity's field, clears the field to null,
 * and only then calls showNextQuestion; the field must still be non-null on entry.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan10Activity;

public class GrammarLatihan10CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan10Activity activity;

    public GrammarLatihan10CompletionListener(GrammarLatihan10Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        activity.player = null;
        activity.showNextQuestion();
    }
}
