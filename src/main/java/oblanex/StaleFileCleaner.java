package oblanex;

import oblanex.PackManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * On a result list of names to keep, removes every file not named in it, except one whose highest version
 * equals the app's version code.
 */
public final class StaleFileCleaner implements i3.OnSuccessListener {
    public final PackManager manager;
    
    @Override
    public final void onSuccess(final Object result) {
        final List list = (List) result;
        final int current = manager.appVersion.versionCode();
        final ArrayList<File> files = (ArrayList) manager.packFolders();
        for (int size = files.size(), i = 0; i < size; ++i) {
            final File file = files.get(i);
            if (!list.contains(file.getName())) {
                // A file matching the current value is kept even if it is not in the list.
                if (PackManager.highestVersion(file) == current) {
                    continue;
                }
                PackManager.delete(file);
            }
        }
    }
    
    public StaleFileCleaner(final PackManager manager) {
        this.manager = manager;
    }
}
