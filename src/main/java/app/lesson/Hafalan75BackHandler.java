package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan75Activity;

/**
 * Holds its activity. The onAdClosed override only finishes it, and no ad is requested.
 */
public class Hafalan75BackHandler extends AdListener {
	public final Hafalan75Activity activity; 
	
	public Hafalan75BackHandler(Hafalan75Activity act){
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
