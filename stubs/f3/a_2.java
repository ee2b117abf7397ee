// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a remote task; a failure of a() fails its task
// source.
package f3;

import i3.l_2;

public abstract class a_2 implements Runnable {
    public final l_2 b;

    public a_2(l_2 taskSource) {
        this.b = taskSource;
    }

    public abstract void a();

    @Override
    public final void run() {
        try {
            a();
        } catch (RuntimeException e) {
            if (b != null) {
                b.a(e);
            }
        }
    }
}
