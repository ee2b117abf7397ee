/*
 * Takes the same steps as Ujian08CompletionListener: when audio finishes, it frees the activity's
 * player, clears the field and shows a question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Ujian08Activity;

public class Ujian08RetryCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final Ujian08Activity activity;
    
    public Ujian08RetryCompletionListener(Ujian08Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        
        // Uses the activity's field, not the mp argument, so the field must still hold a player
        // here or release() throws NullPointerException.
        activity.player.release();
        
        activity.player = null;
        
        activity.showQuestion();
    }
}
