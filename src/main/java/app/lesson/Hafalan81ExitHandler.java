/*
 * Ad listener that closes the activity it holds when its ad is dismissed.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan81Activity;

public class Hafalan81ExitHandler extends AdListener
{
	public final Hafalan81Activity activity;
	
	public Hafalan81ExitHandler(Hafalan81Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// The activity ends only through this callback, after the ad closes.
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
