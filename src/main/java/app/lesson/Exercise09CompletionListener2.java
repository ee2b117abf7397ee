/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then advances to the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise09Activity;

public class Exercise09CompletionListener2 implements MediaPlayer.OnCompletionListener {
    
    public final Exercise09Activity activity;
    
    public Exercise09CompletionListener2(Exercise09Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        
        // Uses the activity's field, not the mp argument, so the field must still hold a player
        // here or release() throws NullPointerException.
        activity.mediaPlayer.release();
        
        activity.mediaPlayer = null;
        
        activity.nextQuestion();
    }
}
