package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita4Activity;

/**
 * Exit handler for Cerita4Activity. Exit finishes the activity with no ad call.
 */
public class Cerita4Callback extends ActivityActionHandler {

	public final Cerita4Activity activity;

	public Cerita4Callback(Cerita4Activity actor)
	{
		super();
		this.activity = actor;
	}
	@Override
	public void onExit()
	{
		activity.finish();
	}

	/**
	 * Cancel is a no-op; nothing changes.
	 */
	@Override
	public void onCancel()
	{
		
	}

}
