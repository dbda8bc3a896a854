package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Files of SnapshotCache.cacheDir other than the ".vsc" item indexes, which only the sweep removes
 * (when their catalog has no head). kind 1 is the only one callers use.
 */
public final class CacheFileFilter implements FileFilter {
    public final int kind;

    public CacheFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && !file.getName().endsWith(".vsc");
    }
}
