package unnamed;

import java.io.File;

/**
 * One level of a file-tree walk (FileTreeIterator keeps a stack of them, as kotlin.io's walk
 * does): the file it starts from, and next(), the next file it yields, or null when it is done.
 * Its subclasses are SingleFileNode (a lone file) and the directory states (DirectoryWalkState).
 */
public abstract class FileWalkState {
    public final File root;

    public FileWalkState(File root) {
        this.root = root;
    }

    public abstract File next();
}
