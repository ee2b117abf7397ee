package app.lesson;

import action.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita6Activity;

/**
 * Close handler for Cerita6Activity. Closing only finishes the activity, and cancelling leaves it
 * open.
 */
public class Cerita6Callback extends ActivityActionHandler {
    
    public final Cerita6Activity activity;
    
    public Cerita6Callback(Cerita6Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onClose() {
        
        activity.finish();
    }
    
    @Override
    public void onCancel() {
        
    }
}
