/*
 * Reacts to an ad closing by calling the activity's requestAd() and then finishing that activity;
 * the loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses25Activity;

public class Tenses25Callback extends AdListener {
    
    public final Tenses25Activity activity;
    
    public Tenses25Callback(Tenses25Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        
        // Called before finish(), while the activity has not yet begun ending.
        activity.requestAd();
        
        activity.finish();
    }
    
    @Override
    public void onAdLoaded() {
        
    }
}
