/*
 * Reacts to an ad closing by calling the activity's loadInterstitial() and then finishing that
 * activity; the loaded event is ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi24Activity;

public class Materi24Callback extends AdListener {
    
    public final Materi24Activity activity;
    
    public Materi24Callback(Materi24Activity activity) {
        
        super();
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        
        // Runs before finish(), while the activity has not yet begun ending.
        activity.loadInterstitial();
        
        activity.finish();
    }
    
    @Override
    public void onAdLoaded() {
        
    }
}
