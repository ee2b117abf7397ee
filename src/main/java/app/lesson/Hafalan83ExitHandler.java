/*
 * Finishes the given activity once its ad is closed; loading the ad does nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan83Activity;

public class Hafalan83ExitHandler extends AdListener
{
	public final Hafalan83Activity activity;
	
	public Hafalan83ExitHandler(Hafalan83Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Dismissing the ad is what ends this screen.
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
