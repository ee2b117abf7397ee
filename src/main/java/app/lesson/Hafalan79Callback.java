package app.lesson;

import action.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan79Activity;

/**
 * Close handler for Hafalan79Activity. Closing only finishes the activity, and cancelling leaves
 * it open.
 */
public class Hafalan79Callback extends ActivityActionHandler {
    
    public final Hafalan79Activity activity;
    
    public Hafalan79Callback(Hafalan79Activity activity) {
        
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
