package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata33Activity;

/**
 * Exit handler for Kosakata33Activity. It calls loadAd and then finish.
 */
public class Kosakata33ExitHandler extends AdListener
{
	public final Kosakata33Activity activity;
	
	public Kosakata33ExitHandler(Kosakata33Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Preparation must happen while the activity is still alive.
		activity.loadAd();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
