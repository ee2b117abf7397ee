/*
 * Ends the given activity when its ad is closed; load events change nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan31Activity;

public class Hafalan31ExitHandler extends AdListener
{
	public final Hafalan31Activity activity;
	
	public Hafalan31ExitHandler(Hafalan31Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Finishing here makes dismissing the ad the way out of this screen.
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
