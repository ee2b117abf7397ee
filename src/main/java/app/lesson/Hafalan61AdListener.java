package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan61Activity;

import b1.a_2;

public class Hafalan61AdListener extends a_2 {
public final Hafalan61Activity activity;

    public Hafalan61AdListener(Hafalan61Activity activity) {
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
