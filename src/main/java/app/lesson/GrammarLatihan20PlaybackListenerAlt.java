/*
 * Another GrammarLatihan20Activity completion callback with the same effect: free mediaPlayer,
 * clear it, then call nextQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan20Activity;

public class GrammarLatihan20PlaybackListenerAlt implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan20Activity activity;

    public GrammarLatihan20PlaybackListenerAlt(GrammarLatihan20Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Clearing after release leaves the activity holding no dead player.
        activity.mediaPlayer = null;
        activity.nextQuestion();
    }
}
