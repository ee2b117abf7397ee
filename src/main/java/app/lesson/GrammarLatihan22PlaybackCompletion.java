/*
 * GrammarLatihan22Activity completion callback: once playback finishes, the activity's mediaPlayer
 * is freed and cleared, and then tampilSoal is called.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan22Activity;

public class GrammarLatihan22PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan22Activity activity;

    public GrammarLatihan22PlaybackCompletion(GrammarLatihan22Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mediaPlayer.release();
        // Set to null only after the player is released.
        activity.mediaPlayer = null;
        activity.tampilSoal();
    }
}
