/*
 * Ad listener that, on ad close, has the activity run prepareToFinish and then finishes it.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Tenses26Activity;

public class Tenses26ExitHandler extends AdListener
{
	public final Tenses26Activity activity;
	
	public Tenses26ExitHandler(Tenses26Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// Runs before finish, while the activity is still open.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
