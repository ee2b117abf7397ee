package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan11Activity;

import b1.a_2;

public class Hafalan11AdListener extends a_2 {
    public final Hafalan11Activity activity;

    public Hafalan11AdListener(Hafalan11Activity activity) {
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
