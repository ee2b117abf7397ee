package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan140Activity;

/**
 * Exit handler for Percakapan140Activity. It prepares the activity and then finishes it.
 */
public class Percakapan140ExitHandler extends CommonUtility.ExitHandler
{
	public final Percakapan140Activity activity;
	
	public Percakapan140ExitHandler(Percakapan140Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Preparation comes before finish so it acts on a running activity.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
