/*
 * Reacts to an ad closing by calling the activity's requestAd() and then finishing that activity;
 * the loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses24Activity;

public class Tenses24Callback extends AdListener {
    
    public final Tenses24Activity activity;
    
    public Tenses24Callback(Tenses24Activity activity) {
        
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
