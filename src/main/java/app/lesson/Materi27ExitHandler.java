package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Materi27Activity;

/**
 * Exit handler for Materi27Activity. It runs loadInterstitialAd and then finishes.
 */
public class Materi27ExitHandler extends AdListener
{
	public final Materi27Activity activity;
	
	public Materi27ExitHandler(Materi27Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Order matters: preparation happens before finish starts the teardown.
		activity.loadInterstitialAd();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
