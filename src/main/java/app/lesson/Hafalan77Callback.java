/*
 * Ends the given activity when an ad shown for it is closed; a finished ad load triggers no
 * action.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan77Activity;

public class Hafalan77Callback extends AdListener {
    
    public final Hafalan77Activity activity;
    
    public Hafalan77Callback(Hafalan77Activity activity) {
        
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
