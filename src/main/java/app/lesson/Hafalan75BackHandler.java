package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan75Activity;

/**
 * Holds its activity. The b override only finishes it, and no ad is requested.
 */
public class Hafalan75BackHandler extends b1.a_2 {
	public final Hafalan75Activity activity; 
	
	public Hafalan75BackHandler(Hafalan75Activity act){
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
