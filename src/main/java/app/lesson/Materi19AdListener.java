package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Materi19Activity;

import b1.a_2;

public class Materi19AdListener extends a_2 {
public final Materi19Activity activity;

    public Materi19AdListener(Materi19Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.requestAd();
        activity.finish();
    }
}
