/*
 * Kotlin function reference whose invoke passes the bound receiver, cast to TreeIndex, and its
 * ChapterNode argument to TreeIndex.visitNode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReflectionAccessor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ReflectionAccessor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A receiver that is not a TreeIndex, or an argument that is not a ChapterNode, throws
        // ClassCastException.
        return TreeIndex.visitNode((TreeIndex) this.receiver, (ChapterNode) obj);
    }
}
