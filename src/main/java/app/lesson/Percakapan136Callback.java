/*
 * Reacts to an ad closing by calling the activity's requestInterstitial() and then finishing that
 * activity; the loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan136Activity;

public class Percakapan136Callback extends AdListener {
    
    public final Percakapan136Activity activity;
    
    public Percakapan136Callback(Percakapan136Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        
        // Called before finish() so the request still runs while the activity has not yet begun
        // ending.
        activity.requestInterstitial();
        
        activity.finish();
    }
    
    @Override
    public void onAdLoaded() {
        
    }
}
