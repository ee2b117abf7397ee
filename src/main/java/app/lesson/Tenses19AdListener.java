package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses19Activity;

import b1.a_2;

public class Tenses19AdListener extends a_2 {
    public final Tenses19Activity activity;

    public Tenses19AdListener(Tenses19Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.loadAd();
        activity.finish();
    }
}
