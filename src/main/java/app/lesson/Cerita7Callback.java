package app.lesson;

import action.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita7Activity;

/**
 * Close handler for Cerita7Activity. Closing only finishes the activity, and cancelling leaves it
 * open.
 */
public class Cerita7Callback extends ActivityActionHandler {
    
    public final Cerita7Activity activity;
    
    public Cerita7Callback(Cerita7Activity activity) {
        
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
