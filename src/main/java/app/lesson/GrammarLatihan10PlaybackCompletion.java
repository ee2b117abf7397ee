/*
 * GrammarLatihan10Activity sound-end handler: the activity's player field, not the mp argument, is
 * released and cleared, then showNextQuestion runs.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan10Activity;

public class GrammarLatihan10PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan10Activity activity;

    public GrammarLatihan10PlaybackCompletion(GrammarLatihan10Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        // Cleared after release so no freed player remains on the activity.
        activity.player = null;
        activity.showNextQuestion();
    }
}
