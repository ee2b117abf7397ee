/*
 * Accepts only file names that begin with the pack name plus a hyphen and end with ".apk".
 */
package oblanex;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilenameFilter implements FilenameFilter
{
    public final String packName;
    
    public ApkFilenameFilter(final String packName) {
        this.packName = packName;
    }
    
    @Override
    public final boolean accept(final File file, final String str) {
        // For pack "base", "base-hdpi.apk" passes, while "base.apk" and "baseline-1.apk" fail;
        // String.valueOf turns a null pack name into "null", so names starting "null-" would then
        // match.
        return str.startsWith(String.valueOf(this.packName).concat("-")) && str.endsWith(".apk");
    }
}
