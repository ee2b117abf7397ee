package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan81Activity;

/**
 * Exit handler for Hafalan81Activity. It finishes the activity without any preparation step.
 */
public class Hafalan81ExitHandler extends CommonUtility.ExitHandler
{
	public final Hafalan81Activity activity;
	
	public Hafalan81ExitHandler(Hafalan81Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
