/*
 * Finishes the given activity once the ad this listener watches is closed; the ad-loaded event
 * deliberately does nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita4Activity;

public class Cerita4Callback extends AdListener {

	public final Cerita4Activity activity;

	public Cerita4Callback(Cerita4Activity actor)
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
