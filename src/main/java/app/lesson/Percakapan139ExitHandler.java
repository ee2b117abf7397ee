/*
 * Ad listener that runs the activity's prepareToFinish and then finishes it once the ad closes.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan139Activity;

public class Percakapan139ExitHandler extends AdListener
{
	public final Percakapan139Activity activity;
	
	public Percakapan139ExitHandler(Percakapan139Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Ordered ahead of finish so it runs before the activity is told to close.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
