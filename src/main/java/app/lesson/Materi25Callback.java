package app.lesson;

import action.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi25Activity;

/**
 * Close handler for Materi25Activity. It loads an ad request and then finishes the activity.
 */
public class Materi25Callback extends ActivityActionHandler {
    
    public final Materi25Activity activity;
    
    public Materi25Callback(Materi25Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onClose() {
        
        // Runs before finish so the call reaches an activity that is still alive.
        activity.loadAdRequest();
        
        activity.finish();
    }
    
    @Override
    public void onCancel() {
        
    }
}
