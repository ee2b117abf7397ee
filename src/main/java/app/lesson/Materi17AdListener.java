package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi17Activity;

import b1.a_2;

public class Materi17AdListener extends a_2 {
public final Materi17Activity activity;

    public Materi17AdListener(Materi17Activity activity) {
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
