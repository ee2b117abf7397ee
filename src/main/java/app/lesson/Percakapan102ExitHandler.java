/*
 * Ad listener that, after its ad is closed, calls the activity's prepareToFinish and then finishes
 * the activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan102Activity;

public class Percakapan102ExitHandler extends AdListener
{
	public final Percakapan102Activity activity;
	
	public Percakapan102ExitHandler(Percakapan102Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Called first, so it runs before the activity is asked to close.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
