/*
 * Reacts to an ad closing by calling the activity's loadAd() and then finishing that activity; the
 * loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata24Activity;

public class Kosakata24Callback extends AdListener {
    
    public final Kosakata24Activity activity;
    
    public Kosakata24Callback(Kosakata24Activity activity) {
        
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
