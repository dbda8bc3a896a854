package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;

/** The files and folders under a start folder, in the direction given, as a sequence the project's own sequence helpers take (kotlin's FileTreeWalk walks them). */
public final class FileWalker implements ElementIterable<File> {
    public final File start;
    public final FileWalkDirection direction;

    public FileWalker(File start, FileWalkDirection direction) {
        this.start = start;
        this.direction = direction;
    }

    @Override
    public final Iterator<File> iterator() {
        return new FileTreeWalk(this.start, this.direction).iterator();
    }
}
