package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan63Activity;

import b1.a_2;

public class Hafalan63AdListener extends a_2 {
    public final Hafalan63Activity activity;

    public Hafalan63AdListener(Hafalan63Activity activity) {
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
