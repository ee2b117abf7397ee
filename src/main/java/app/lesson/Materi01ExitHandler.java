package app.lesson;

import com.google.android.gms.ads.AdListener;
import com.solvenia.nofriandi.bahasainggrishafalan.Materi01Activity;

/**
 * Exit handler for Materi01Activity. It prepares the activity before finishing it.
 */
public class Materi01ExitHandler extends AdListener
{
	public final Materi01Activity activity;
	
	public Materi01ExitHandler(Materi01Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{	
		// loadAdRequest must precede finish so the activity can clean up first.
		activity.loadAdRequest();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		// do nothing
	}

}
