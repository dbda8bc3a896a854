/*
 * Depth-first file-tree iterator over a stack of walk states, one per open directory. computeNext
 * asks the top state for a file, pops that state when it is exhausted, pushes a new state for each
 * subdirectory it meets, and otherwise sets the file as the next value. The outer walker's
 * direction decides whether a directory comes before or after its contents.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends StateIterator {
    public final FileWalker outer;
    public final ArrayDeque<FileWalkState> stack;

    @Override
    public final void computeNext() {
        File result;
        while (true) {
            final FileWalkState top = stack.peek();
            if (top == null) {
                result = null;
                break;
            }
            final File file = top.next();
            if (file == null) {
                stack.pop();
            } else if (!file.equals(top.root) && file.isDirectory() && stack.size() < 2147483647) {
                stack.push(createNode(file));
            } else {
                result = file;
                break;
            }
        }
        if (result != null) {
            value = result;
            state = 1;
        } else {
            state = 2;
        }
    }

    public final FileWalkState createNode(final File file) {
        switch (outer.direction.ordinal()) {
            case 0:
                return new DirectoryNode(file);
            case 1:
                return new ListingNode(file);
            default:
                Joiner.unexpectedCase();
                return null;
        }
    }

    public FileTreeIterator(final FileWalker walk) {
        outer = walk;
        stack = new ArrayDeque<FileWalkState>();
        final File root = outer.start;
        if (root.isDirectory()) {
            stack.push(createNode(root));
        } else {
            if (root.isFile()) {
                stack.push(new SingleFileNode(root));
            } else {
                // A start path that is neither a directory nor a file yields nothing.
                state = 2;
            }
        }
    }
}
