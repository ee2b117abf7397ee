/*
 * After its ad is closed, calls prepareToFinish on the activity and then finishes that activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan140Activity;

public class Percakapan140ExitHandler extends AdListener
{
	public final Percakapan140Activity activity;
	
	public Percakapan140ExitHandler(Percakapan140Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Runs first, ahead of the request to close the activity.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
