/*
 * Another GrammarLatihan18Activity completion callback with matching steps: release mediaPlayer,
 * set it to null, then call showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan18Activity;

public class GrammarLatihan18CompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan18Activity activity;

    public GrammarLatihan18CompletionListener2(GrammarLatihan18Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // The field is cleared only once the player is freed.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
