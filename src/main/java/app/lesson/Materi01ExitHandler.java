package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi01Activity;

/**
 * Exit handler for Materi01Activity. It prepares the activity before finishing it.
 */
public class Materi01ExitHandler extends CommonUtility.ExitHandler
{
	public final Materi01Activity activity;
	
	public Materi01ExitHandler(Materi01Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onExit()
	{	
		// prepareToFinish must precede finish so the activity can clean up first.
		activity.prepareToFinish();
		activity.finish();
	}

	@Override
	public void onRelease()
	{
		// do nothing
	}

}
