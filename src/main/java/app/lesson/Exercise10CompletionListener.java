/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then shows the next question.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise10Activity;

public class Exercise10CompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final Exercise10Activity activity;
    
    public Exercise10CompletionListener(Exercise10Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        
        // Uses the activity's field, not the mp argument, so the field must still hold a player
        // here or release() throws NullPointerException.
        activity.mediaPlayer.release();
        
        activity.mediaPlayer = null;
        
        activity.showNextQuestion();
    }
}
