/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then shows the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan16Activity;

public class GrammarLatihan16CompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final GrammarLatihan16Activity activity;
    
    public GrammarLatihan16CompletionListener(GrammarLatihan16Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        
        // Uses the activity's field, not the mp argument, so the field must still hold a player at
        // this point, or release() throws NullPointerException.
        activity.mediaPlayer.release();
        
        activity.mediaPlayer = null;
        
        activity.showNextQuestion();
	}
}
