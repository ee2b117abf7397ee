/*
 * When the activity's audio finishes, frees that player, clears the activity's player field and
 * then shows a question again.
 */
package app.lesson;

import android.media.MediaPlayer;

import com.solvenia.nofriandi.bahasainggrishafalan.Exercise24Activity;

public class Exercise24CompletionListener2 implements MediaPlayer.OnCompletionListener {
    
    public final Exercise24Activity activity;
    
    public Exercise24CompletionListener2(Exercise24Activity activity) {
        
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
