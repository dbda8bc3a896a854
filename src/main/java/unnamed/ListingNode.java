/*
 * Directory walk state that yields all entries first and the directory itself last, so a folder
 * holding a and b gives a, b, folder, then null.
 */
package unnamed;

import java.io.File;

public final class ListingNode extends DirectoryWalkState {
    public boolean rootReturned;
    public File[] children;
    public int index;
    public boolean listFailed;

    @Override
    public final File next() {
        final File root = this.root;
        // listFailed keeps a null listing from being retried on each call; the root is still
        // returned after it.
        if (!listFailed && children == null && (children = root.listFiles()) == null) {
            listFailed = true;
        }
        final File[] array = children;
        if (array != null && index < array.length) {
            return array[index++];
        }
        if (!rootReturned) {
            rootReturned = true;
            return root;
        }
        return null;
    }

    public ListingNode(File file) {
        super(file);
    }
}
