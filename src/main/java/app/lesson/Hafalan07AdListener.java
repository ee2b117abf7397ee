package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan07Activity;

import b1.a_2;

public class Hafalan07AdListener extends a_2 {
    public final Hafalan07Activity activity;

    public Hafalan07AdListener(Hafalan07Activity activity) {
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
