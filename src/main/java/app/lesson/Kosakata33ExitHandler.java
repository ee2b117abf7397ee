package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata33Activity;

/**
 * Exit handler for Kosakata33Activity. It calls prepareToFinish and then finish.
 */
public class Kosakata33ExitHandler extends CommonUtility.ExitHandler
{
	public final Kosakata33Activity activity;
	
	public Kosakata33ExitHandler(Kosakata33Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Preparation must happen while the activity is still alive.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
