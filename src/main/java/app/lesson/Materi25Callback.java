/*
 * Reacts to an ad closing by calling the activity's loadAdRequest() and then finishing that
 * activity; the loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi25Activity;

public class Materi25Callback extends AdListener {
    
    public final Materi25Activity activity;
    
    public Materi25Callback(Materi25Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        
        // Runs before finish(), while the activity has not yet begun ending.
        activity.loadAdRequest();
        
        activity.finish();
    }
    
    @Override
    public void onAdLoaded() {
        
    }
}
