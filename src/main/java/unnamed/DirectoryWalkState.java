package unnamed;

import java.io.File;

/**
 * The walk state of a directory: DirectoryNode yields the directory before its children (top-down),
 * ListingNode after them (bottom-up).
 */
public abstract class DirectoryWalkState extends FileWalkState {
    public DirectoryWalkState(File directory) {
        super(directory);
    }
}
