/*
 * GrammarLatihan02Activity sound-end handler: the activity's player field, not the mp argument, is
 * released and cleared, then loadSoal runs.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan02Activity;

public class GrammarLatihan02CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan02Activity activity;

    public GrammarLatihan02CompletionListener(GrammarLatihan02Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        // Set to null only after the player has been freed.
        activity.player = null;
        activity.loadSoal();
    }
}
