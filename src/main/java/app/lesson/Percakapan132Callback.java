/*
 * When the watched ad is closed, asks the activity to load another ad and then finishes the
 * activity; the ad-loaded callback is left empty.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan132Activity;

public class Percakapan132Callback extends AdListener
{
	public final Percakapan132Activity activity;
	
	public Percakapan132Callback(Percakapan132Activity actor)
	{
		super();
		this.activity = actor;
	}
	
	@Override
	public void onAdClosed()
	{
		activity.loadAd();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		
	}

}
