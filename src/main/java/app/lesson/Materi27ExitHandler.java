package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi27Activity;

/**
 * Exit handler for Materi27Activity. It runs prepareToFinish and then finishes.
 */
public class Materi27ExitHandler extends CommonUtility.ExitHandler
{
	public final Materi27Activity activity;
	
	public Materi27ExitHandler(Materi27Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Order matters: preparation happens before finish starts the teardown.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
