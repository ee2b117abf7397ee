package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses23Activity;

/**
 * Holds its activity so the onAdClosed override can end that screen.
 */
public class Tenses23BackHandler extends AdListener {
	public final Tenses23Activity activity; 
	
	public Tenses23BackHandler(Tenses23Activity act){
		super();
		activity = act;
	}
	@Override
	public void onAdClosed(){
		// An ad request is made before finish, while the activity is still running.
		activity.loadAdRequest();
		activity.finish();
	}
	@Override
	public void onAdLoaded(){}
}
