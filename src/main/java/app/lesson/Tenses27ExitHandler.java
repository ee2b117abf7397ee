package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses27Activity;

/**
 * Exit handler for Tenses27Activity. It prepares the activity and then finishes it.
 */
public class Tenses27ExitHandler extends CommonUtility.ExitHandler
{
	public final Tenses27Activity activity;
	
	public Tenses27ExitHandler(Tenses27Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// prepareToFinish runs before finish so it acts on a live activity.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
