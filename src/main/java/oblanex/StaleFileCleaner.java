package oblanex;

import oblanex.w_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * On a result list of names to keep, removes every file not named in it, except one whose e value
 * equals the manager's current b value.
 */
public final class StaleFileCleaner implements i3.OnSuccessListener {
    public final w_2 manager;
    
    @Override
    public final void a(final Object result) {
        final w_2 manager = this.manager;
        final List list = (List) result;
        final int current = manager.b.a();
        final ArrayList<File> files = (ArrayList) manager.p();
        for (int size = files.size(), i = 0; i < size; ++i) {
            final File file = files.get(i);
            if (!list.contains(file.getName())) {
                // A file matching the current value is kept even if it is not in the list.
                if (w_2.e(file) == current) {
                    continue;
                }
                w_2.j(file);
            }
        }
    }
    
    public StaleFileCleaner(final w_2 manager) {
        this.manager = manager;
    }
}
