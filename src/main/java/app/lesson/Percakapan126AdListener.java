package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Percakapan126Activity;

import b1.a_2;

public class Percakapan126AdListener extends a_2 {
public final Percakapan126Activity activity;

    public Percakapan126AdListener(Percakapan126Activity activity) {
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
