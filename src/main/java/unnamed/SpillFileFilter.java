/*
 * Accepts only files whose name ends in ".spill"; for example cache.spill passes and cache.txt
 * does not.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class SpillFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName();
        return StringAffixes.endsWith(name, ".spill", false);
    }
}
