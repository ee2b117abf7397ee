/*
 * GrammarLatihan03Activity completion callback: the activity's mediaPlayer is freed and nulled
 * when the sound ends, and then showQuestion is invoked.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan03Activity;

public class GrammarLatihan03PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan03Activity activity;

    public GrammarLatihan03PlaybackListener(GrammarLatihan03Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Nulled after release so no freed player stays on the activity.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
