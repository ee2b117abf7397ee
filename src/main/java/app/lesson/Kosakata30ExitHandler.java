package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata30Activity;

/**
 * Exit handler for Kosakata30Activity. It calls prepareToFinish and then finish, in that order.
 */
public class Kosakata30ExitHandler extends CommonUtility.ExitHandler
{
	public final Kosakata30Activity activity;
	
	public Kosakata30ExitHandler(Kosakata30Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Preparation runs while the activity is still alive, before finish.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
