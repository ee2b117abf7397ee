// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the pack storage: one folder per pack under a
// root, holding version folders named by number.
package oblanex;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PackManager {
    public final AppVersion appVersion;
    private final File root;

    public PackManager(File root, AppVersion appVersion) {
        this.root = root;
        this.appVersion = appVersion;
    }

    public List<File> packFolders() {
        File[] packs = root.listFiles();
        return packs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(packs));
    }

    /** The highest version folder of a pack, or -1. */
    public static int highestVersion(File pack) {
        int version = -1;
        File[] children = pack.listFiles();
        if (children != null) {
            for (File child : children) {
                try {
                    version = Math.max(version, Integer.parseInt(child.getName()));
                } catch (NumberFormatException e) {
                    // not a version folder
                }
            }
        }
        return version;
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
