package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan13Activity;

import b1.a_2;

public class Hafalan13AdListener extends a_2 {
    public final Hafalan13Activity activity;

    public Hafalan13AdListener(Hafalan13Activity activity) {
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
