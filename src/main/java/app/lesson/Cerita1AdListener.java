package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Cerita1Activity;

import b1.a_2;

public class Cerita1AdListener extends a_2 {
    public final Cerita1Activity activity;

    public Cerita1AdListener(Cerita1Activity activity) {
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
