package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata09Activity;

import b1.a_2;

public class Kosakata09AdListener extends a_2 {
public final Kosakata09Activity activity;

    public Kosakata09AdListener(Kosakata09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.loadAd();
        activity.finish();
    }
}
