/*
 * A second GrammarLatihan01Activity completion callback with the same steps: release mediaPlayer,
 * clear the field, then call showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan01Activity;

public class GrammarLatihan01CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan01Activity activity;

    public GrammarLatihan01CompletionListener2(GrammarLatihan01Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Nulling follows release, leaving no reference to a dead player.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
