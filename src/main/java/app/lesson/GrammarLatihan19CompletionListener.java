/*
 * GrammarLatihan19Activity completion callback: when playback ends, the activity's mediaPlayer is
 * freed and nulled, and then loadQuestion is called.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan19Activity;

public class GrammarLatihan19CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan19Activity activity;

    public GrammarLatihan19CompletionListener(GrammarLatihan19Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared after release so the activity keeps no released player.
        activity.mediaPlayer = null;
        activity.loadQuestion();
    }
}
