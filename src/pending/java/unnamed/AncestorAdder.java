package unnamed;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

/**
 * Steps of a walk over a node's parents, chosen by kind. Kind 14 (ChapterNode.getAncestors) puts
 * each parent in front of the list and goes on, so the list runs from the root down.
 */
public final class AncestorAdder implements Function1 {
    public final int kind;
    public final Object target;

    public AncestorAdder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14:
                ((LinkedList) this.target).addFirst((ChapterNode) obj);
                return Boolean.FALSE;
            case 6:
                // A downloaded playlist's temporary file, read in place of the URL it is handed.
                return FileReaderTask.openFile((java.io.File) this.target);
            default:
                throw new IllegalStateException("AncestorAdder kind " + this.kind);
        }
    }
}
