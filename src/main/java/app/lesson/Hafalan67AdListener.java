package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan67Activity;

import b1.a_2;

public class Hafalan67AdListener extends a_2 {
public final Hafalan67Activity activity;

    public Hafalan67AdListener(Hafalan67Activity activity) {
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
