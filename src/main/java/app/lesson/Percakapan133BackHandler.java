package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan133Activity;

/**
 * Holds its activity so the onAdClosed override can close that screen.
 */
public class Percakapan133BackHandler extends AdListener {
	public final Percakapan133Activity activity;
	
	public Percakapan133BackHandler(Percakapan133Activity act){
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
