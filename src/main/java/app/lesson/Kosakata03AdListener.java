package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Kosakata03Activity;

import b1.a_2;

public class Kosakata03AdListener extends a_2 {
    public final Kosakata03Activity activity;

    public Kosakata03AdListener(Kosakata03Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.loadAdRequest();
        activity.finish();
    }
}
