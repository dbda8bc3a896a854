package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The spill files an import leaves in SnapshotCache.baseDir when it is cut off ("*.spill"). */
public final class StaleFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".spill");
    }
}
