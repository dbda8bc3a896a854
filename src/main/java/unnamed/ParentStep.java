package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 9: the step from a library node to its parent (null at the top), for walking a node's
 * ancestors (ChainSequence). Any other kind is not in this copy.
 */
public final class ParentStep implements Function1 {
    public final int kind;

    public ParentStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 9) {
            return ((ChapterNode) obj).parent;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
