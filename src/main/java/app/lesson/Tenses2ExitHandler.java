/*
 * Once its ad is closed, calls the activity's prepareToFinish and then finishes the activity.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Tenses2Activity;

public class Tenses2ExitHandler extends AdListener
{
	public final Tenses2Activity activity;
	
	public Tenses2ExitHandler(Tenses2Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Placed before finish so it runs first.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
