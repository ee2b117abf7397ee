package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan21Activity;

/**
 * Holds its activity. The b override only finishes it, and no ad is requested.
 */
public class Hafalan21BackHandler extends b1.a_2 {
	public final Hafalan21Activity activity; 
	
	public Hafalan21BackHandler(Hafalan21Activity act){
		super();
		activity = act;
	}
	@Override
	public void b(){
		activity.finish();
	}
	@Override
	public void f(){}
}
