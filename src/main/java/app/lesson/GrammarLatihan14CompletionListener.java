/*
 * On audio completion, releases the MediaPlayer held in the activity's mp field, sets that field
 * to null, and moves on with showNextQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan14Activity;

public class GrammarLatihan14CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan14Activity activity;

    public GrammarLatihan14CompletionListener(GrammarLatihan14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The field must still hold the player here; the null assignment afterwards drops the
        // reference to the released player.
        activity.mp.release();
        activity.mp = null;
        activity.showNextQuestion();
    }
}
