package app.lesson;

import handler.ActivityActionHandler;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan19Activity;

/**
 * Exit handler for Hafalan19Activity. Exit simply finishes the activity, with no ad call.
 */
public class Hafalan19Callback extends ActivityActionHandler
{
	public final Hafalan19Activity activity;
	
	public Hafalan19Callback(Hafalan19Activity actor)
	{
		super();
		this.activity = actor;
	}
	
	@Override
	public void onExit ()
	{
		activity.finish();
	}

	/**
	 * Cancel is a no-op and leaves the activity open.
	 */
	@Override
	public void onCancel()
	{
		
	}
}
