/*
 * Ends the given activity when an ad shown for it is closed; a finished ad load triggers no
 * action.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan25Activity;

public class Hafalan25Callback extends AdListener {
    
    public final Hafalan25Activity activity;
    
    public Hafalan25Callback(Hafalan25Activity activity) {
        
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
