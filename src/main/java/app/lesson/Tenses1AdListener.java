package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Tenses1Activity;

import b1.a_2;

public class Tenses1AdListener extends a_2 {
    public final Tenses1Activity activity;

    public Tenses1AdListener(Tenses1Activity activity) {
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
