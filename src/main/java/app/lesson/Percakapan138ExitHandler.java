/*
 * When the ad is dismissed, has the activity run prepareToFinish and then ends that activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan138Activity;

public class Percakapan138ExitHandler extends AdListener
{
	public final Percakapan138Activity activity;
	
	public Percakapan138ExitHandler(Percakapan138Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Comes before finish, so its work starts while the screen is still open.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
