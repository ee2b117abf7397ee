/*
 * Another GrammarLatihan08Activity completion callback with the same steps on the mp field:
 * release, clear, then showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan08Activity;

public class GrammarLatihan08PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan08Activity activity;

    public GrammarLatihan08PlaybackListener(GrammarLatihan08Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mp.release();
        // Cleared after release so no dead player remains referenced.
        activity.mp = null;
        activity.showQuestion();
    }
}
