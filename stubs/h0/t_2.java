// Stand-in for an obfuscated library interface, which is not available here: two View callbacks.
package h0;

import android.view.View;

public interface t_2 {
    void b(View view);

    void d(View view);
}
