/*
 * Second GrammarLatihan09Activity completion callback, identical in effect: free mPlayer, clear
 * the field, then call showQuestion.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan09Activity;

public class GrammarLatihan09PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan09Activity activity;

    public GrammarLatihan09PlaybackEndListener(GrammarLatihan09Activity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mPlayer.release();
        // Nulling follows release, leaving the activity with no player.
        activity.mPlayer = null;
        activity.showQuestion();
    }
}
