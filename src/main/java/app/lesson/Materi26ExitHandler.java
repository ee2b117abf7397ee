package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Materi26Activity;

/**
 * Exit handler for Materi26Activity. It lets the activity prepare before it is finished.
 */
public class Materi26ExitHandler extends AdListener
{
	public final Materi26Activity activity;
	
	public Materi26ExitHandler(Materi26Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// loadAdRequest runs before finish, so its work is done while the activity is still
		// alive.
		activity.loadAdRequest();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
