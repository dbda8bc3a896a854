package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * What the media scan of a network file server (ServerScanTask, FileScanTask) shares. The names it
 * skips are lost in this copy, so the set is empty.
 */
public final class FolderScanner {
    public static final Set<String> excludedNames = Collections.emptySet();

    private FolderScanner() {
    }
}
