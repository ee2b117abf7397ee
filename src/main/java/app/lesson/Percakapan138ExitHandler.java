package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan138Activity;

/**
 * Exit handler for Percakapan138Activity. It calls prepareToFinish before finish.
 */
public class Percakapan138ExitHandler extends CommonUtility.ExitHandler
{
	public final Percakapan138Activity activity;
	
	public Percakapan138ExitHandler(Percakapan138Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// Preparation must come first, because finish starts tearing the activity down.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
