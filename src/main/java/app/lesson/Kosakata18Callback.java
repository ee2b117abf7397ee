/*
 * When the watched ad is closed, asks the activity to load a new ad request and then finishes it;
 * ad-loaded events are ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata18Activity;

public class Kosakata18Callback extends AdListener
{
	public final Kosakata18Activity activity;
	
	public Kosakata18Callback(Kosakata18Activity actor)
	{
		super();
		this.activity = actor;
	}
	
	@Override
	public void onAdClosed()
	{
		activity.loadAdRequest();
		activity.finish();
	}

	@Override
	public void onAdLoaded()
	{
		
	}
}
