package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan27Activity;

/**
 * Exit handler for Hafalan27Activity. It only finishes the activity.
 */
public class Hafalan27ExitHandler extends CommonUtility.ExitHandler
{
	public final Hafalan27Activity activity;
	
	public Hafalan27ExitHandler(Hafalan27Activity activity)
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
