/*
 * Ad listener that, once the ad is closed, has the activity run prepareToFinish and then finishes
 * it.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Materi02Activity;

public class Materi02ExitHandler extends AdListener
{
	public final Materi02Activity activity;
	
	public Materi02ExitHandler(Materi02Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Runs first, before the activity is asked to close.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
