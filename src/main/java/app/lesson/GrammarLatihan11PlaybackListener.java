package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan11Activity;

public class GrammarLatihan11PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final GrammarLatihan11Activity activity;

    public GrammarLatihan11PlaybackListener(GrammarLatihan11Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released and set to null before tampilkanSoal runs, so that method sees no
        // player.
        activity.keTengah.release();
        activity.keTengah = null;
        activity.tampilkanSoal();
    }
}
