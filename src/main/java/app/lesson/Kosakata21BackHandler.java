package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata21Activity;

/**
 * Holds its activity so the onAdClosed override can close that screen.
 */
public class Kosakata21BackHandler extends AdListener {
	public final Kosakata21Activity activity;
	
	public Kosakata21BackHandler(Kosakata21Activity act){
		super();
		activity = act;
	}
	@Override
	public void onAdClosed(){
		// The ad is requested before finish, while the activity is still alive.
		activity.requestAd();
		activity.finish();
	}
	@Override
	public void onAdLoaded(){}
}
