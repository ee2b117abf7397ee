package app.lesson;

import com.solvenia.nofriandi.bahasainggrishafalan.Hafalan65Activity;

import b1.a_2;

public class Hafalan65AdListener extends a_2 {
public final Hafalan65Activity activity;

    public Hafalan65AdListener(Hafalan65Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
    }

    @Override
    public void b() {
        activity.finish();
    }
}
