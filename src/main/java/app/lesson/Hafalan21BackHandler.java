package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan21Activity;

/**
 * Holds its activity. The onAdClosed override only finishes it, and no ad is requested.
 */
public class Hafalan21BackHandler extends AdListener {
	public final Hafalan21Activity activity; 
	
	public Hafalan21BackHandler(Hafalan21Activity act){
		super();
		activity = act;
	}
	@Override
	public void onAdClosed(){
		activity.finish();
	}
	@Override
	public void onAdLoaded(){}
}
