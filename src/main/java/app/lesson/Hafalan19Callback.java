/*
 * Closes the given activity with finish once the ad this listener is attached to is closed; the
 * loaded event has an empty handler.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan19Activity;

public class Hafalan19Callback extends AdListener
{
	public final Hafalan19Activity activity;
	
	public Hafalan19Callback(Hafalan19Activity actor)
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
