/*
 * When the watched ad is closed, asks the activity to load a new ad request and then finishes it;
 * ad-loaded events are ignored.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses22Activity;

public class Tenses22Callback extends AdListener
{
	public final Tenses22Activity activity;
	
	public Tenses22Callback(Tenses22Activity actor)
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
