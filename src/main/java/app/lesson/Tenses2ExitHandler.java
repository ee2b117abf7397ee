package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses2Activity;

/**
 * Exit handler for Tenses2Activity. It calls prepareToFinish, then finish.
 */
public class Tenses2ExitHandler extends CommonUtility.ExitHandler
{
	public final Tenses2Activity activity;
	
	public Tenses2ExitHandler(Tenses2Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// prepareToFinish must run before finish.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
