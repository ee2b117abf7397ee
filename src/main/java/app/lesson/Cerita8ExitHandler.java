/*
 * Ad listener that finishes the activity it was given once the user closes its ad.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Cerita8Activity;

public class Cerita8ExitHandler extends AdListener
{
	public final Cerita8Activity activity;
	
	public Cerita8ExitHandler(Cerita8Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Closing the ad is the step that ends this screen.
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
