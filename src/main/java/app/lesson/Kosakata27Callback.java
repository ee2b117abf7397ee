/*
 * Reacts to an ad closing by calling the activity's loadAd() and then finishing that activity; the
 * loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata27Activity;

public class Kosakata27Callback extends AdListener {
    
    public final Kosakata27Activity activity;
    
    public Kosakata27Callback(Kosakata27Activity activity) {
        
        super();
        
        this.activity = activity;
        
    }
    
    @Override
    public void onAdClosed() {
        
        // Called before finish() so loadAd() still runs while the activity has not yet begun
        // ending.
        activity.loadAd();
        
        activity.finish();
        
    }
    
    @Override
    public void onAdLoaded() {
        
    }
}
