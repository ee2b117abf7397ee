package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan102Activity;

/**
 * Exit handler for Percakapan102Activity. It calls prepareToFinish before finish.
 */
public class Percakapan102ExitHandler extends CommonUtility.ExitHandler
{
	public final Percakapan102Activity activity;
	
	public Percakapan102ExitHandler(Percakapan102Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Order matters: prepare the live activity, then finish it.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
