package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata30Activity;

/**
 * Exit handler for Kosakata30Activity. It calls loadAd and then finish, in that order.
 */
public class Kosakata30ExitHandler extends AdListener
{
	public final Kosakata30Activity activity;
	
	public Kosakata30ExitHandler(Kosakata30Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Preparation runs while the activity is still alive, before finish.
		activity.loadAd();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
