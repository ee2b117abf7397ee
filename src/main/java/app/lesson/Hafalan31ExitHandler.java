package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan31Activity;

/**
 * Exit handler for Hafalan31Activity. It only finishes the activity.
 */
public class Hafalan31ExitHandler extends CommonUtility.ExitHandler
{
	public final Hafalan31Activity activity;
	
	public Hafalan31ExitHandler(Hafalan31Activity activity)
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
