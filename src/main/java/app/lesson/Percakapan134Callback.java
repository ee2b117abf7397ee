/*
 * Reacts to an ad closing by calling the activity's loadAd() and then finishing that activity; the
 * loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan134Activity;

public class Percakapan134Callback extends AdListener {
    
    public final Percakapan134Activity activity;
    
    public Percakapan134Callback(Percakapan134Activity activity) {
        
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
