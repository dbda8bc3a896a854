/*
 * Walk state for a start path that is a plain file, yielding that file once and then null.
 */
package unnamed;

import java.io.File;

public final class SingleFileNode extends FileWalkState {
    public boolean visited;

    @Override
    public final File next() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }

    public SingleFileNode(File file) {
        super(file);
    }
}
