package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan127Activity;

import b1.a_2;

public class Percakapan127AdListener extends a_2 {
public final Percakapan127Activity activity;

    public Percakapan127AdListener(Percakapan127Activity activity) {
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
