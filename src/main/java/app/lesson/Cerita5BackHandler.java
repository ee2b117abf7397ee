package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita5Activity;

/**
 * Holds its activity. The onAdClosed override only finishes it, and no ad is requested.
 */
public class Cerita5BackHandler extends AdListener {
	public final Cerita5Activity activity; 
	
	public Cerita5BackHandler(Cerita5Activity act){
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
