package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses18Activity;

import b1.a_2;

public class Tenses18AdListener extends a_2 {
    public final Tenses18Activity activity;

    public Tenses18AdListener(Tenses18Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.loadInterstitial();
        activity.finish();
    }
}
