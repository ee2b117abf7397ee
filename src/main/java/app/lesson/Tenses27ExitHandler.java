package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Tenses27Activity;

/**
 * Exit handler for Tenses27Activity. It prepares the activity and then finishes it.
 */
public class Tenses27ExitHandler extends AdListener
{
	public final Tenses27Activity activity;
	
	public Tenses27ExitHandler(Tenses27Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// loadInterstitial runs before finish so it acts on a live activity.
		activity.loadInterstitial();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
