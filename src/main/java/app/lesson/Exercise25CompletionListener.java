/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then shows a question again.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise25Activity;

public class Exercise25CompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final Exercise25Activity activity;
    
    public Exercise25CompletionListener(Exercise25Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        
        // Uses the activity's field, not the mp argument, so the field must still hold a player
        // here or release() throws NullPointerException.
        activity.mediaPlayer.release();
        
        activity.mediaPlayer = null;
        
        activity.showQuestion();
        
    }
}
