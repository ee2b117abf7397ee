package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi23Activity;

/**
 * Holds its activity so the onAdClosed override can end that screen.
 */
public class Materi23BackHandler extends AdListener {
	public final Materi23Activity activity; 
	
	public Materi23BackHandler(Materi23Activity act){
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
