package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan124Activity;

import b1.a_2;

public class Percakapan124AdListener extends a_2 {
    public final Percakapan124Activity activity;

    public Percakapan124AdListener(Percakapan124Activity activity) {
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
