package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi18Activity;

import b1.a_2;

public class Materi18AdListener extends a_2 {
public final Materi18Activity activity;

    public Materi18AdListener(Materi18Activity activity) {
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
