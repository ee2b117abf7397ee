/*
 * Closes the given activity with finish once the ad this listener is attached to is closed; the
 * loaded event has an empty handler.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan73Activity;

public class Hafalan73Callback extends AdListener
{
	public final Hafalan73Activity activity;
	
	public Hafalan73Callback(Hafalan73Activity actor)
	{
		super();
		this.activity = actor;
	}
	
	@Override
	public void onAdClosed()
	{
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		
	}
}
