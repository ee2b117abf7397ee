/*
 * When the watched ad is closed, asks the activity to load another ad and then finishes the
 * activity; ad-loaded events do nothing.
 */
package app.lesson;

import com.google.android.gms.ads.AdListener;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi22Activity;

public class Materi22Callback extends AdListener
{
	public final Materi22Activity activity;
	
	public Materi22Callback(Materi22Activity actor)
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
