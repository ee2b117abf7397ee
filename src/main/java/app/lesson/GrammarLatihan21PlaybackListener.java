/*
 * GrammarLatihan21Activity completion callback: when the sound ends, mediaPlayer is released and
 * nulled on the activity before showQuestion is called.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan21Activity;

public class GrammarLatihan21PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan21Activity activity;

    public GrammarLatihan21PlaybackListener(GrammarLatihan21Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Cleared after release so no freed player remains referenced.
        activity.mediaPlayer = null;
        activity.showQuestion();
    }
}
