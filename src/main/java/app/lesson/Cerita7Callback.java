/*
 * Ends the given activity when an ad shown for it is closed; a finished ad load triggers no
 * action.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita7Activity;

public class Cerita7Callback extends AdListener {
    
    public final Cerita7Activity activity;
    
    public Cerita7Callback(Cerita7Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        
        activity.finish();
    }
    
    /**
     * Left empty, so an ad finishing its load changes nothing; only closing the ad has an effect.
     */
    @Override
    public void onAdLoaded() {
        
    }
}
