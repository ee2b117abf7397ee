package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan09Activity;

import b1.a_2;

public class Hafalan09AdListener extends a_2 {
    public final Hafalan09Activity activity;

    public Hafalan09AdListener(Hafalan09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.finish();
    }
}
