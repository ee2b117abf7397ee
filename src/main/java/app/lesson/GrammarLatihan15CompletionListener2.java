/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then shows the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.GrammarLatihan15Activity;

public class GrammarLatihan15CompletionListener2 implements MediaPlayer.OnCompletionListener {
    
    public final GrammarLatihan15Activity activity;
    
    public GrammarLatihan15CompletionListener2(GrammarLatihan15Activity activity) {
        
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
