package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Idiom8Activity;

import b1.a_2;

public class Idiom8AdListener extends a_2 {
    public final Idiom8Activity activity;

    public Idiom8AdListener(Idiom8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        // loadInterstitialAd is called before finish, while the activity is still alive.
        activity.loadInterstitialAd();
        activity.finish();
    }
}
