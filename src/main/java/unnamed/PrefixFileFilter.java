package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * The cache files the settings migration 1070501 -> 1070502 (CacheFilesCollector, kind 0)
 * deletes, told by their name prefix. The prefix is lost in this copy, so accept throws.
 */
public final class PrefixFileFilter implements FileFilter {
    public final int kind;

    public PrefixFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        throw new IllegalStateException("PrefixFileFilter kind " + kind + " is lost in this copy");
    }
}
