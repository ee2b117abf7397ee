/*
 * Ad listener that finishes its activity once the user dismisses the ad.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan27Activity;

public class Hafalan27ExitHandler extends AdListener
{
	public final Hafalan27Activity activity;
	
	public Hafalan27ExitHandler(Hafalan27Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// The screen closes only after the ad is dismissed, not when it loads.
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
