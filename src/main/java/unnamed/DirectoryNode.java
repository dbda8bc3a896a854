/*
 * Directory walk state that yields its directory first, then each entry from listFiles, then null,
 * giving pre-order output.
 */
package unnamed;

import java.io.File;

public final class DirectoryNode extends DirectoryWalkState {
    public boolean rootReturned;

    public File[] children;

    public int index;

    @Override
    public final File next() {
        final File root = this.root;
        if (!rootReturned) {
            rootReturned = true;
            return root;
        } else if (children != null && index >= children.length) {
            return null;
        }
        // Listing waits until the root has been returned; a null or empty listing ends this node
        // at once.
        if (children == null) {
            children = root.listFiles();
            if (children == null || children.length == 0) {
                return null;
            }
        }
        return children[index++];
    }

    public DirectoryNode(File file) {
        super(file);
    }
}
