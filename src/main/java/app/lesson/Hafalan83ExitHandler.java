package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan83Activity;

/**
 * Exit handler for Hafalan83Activity. It finishes the activity directly.
 */
public class Hafalan83ExitHandler extends CommonUtility.ExitHandler
{
	public final Hafalan83Activity activity;
	
	public Hafalan83ExitHandler(Hafalan83Activity activity)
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
