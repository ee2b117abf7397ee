package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata06Activity;

import b1.a_2;

public class Kosakata06AdListener extends a_2 {
    public final Kosakata06Activity activity;

    public Kosakata06AdListener(Kosakata06Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.requestAd();
        activity.finish();
    }
}
