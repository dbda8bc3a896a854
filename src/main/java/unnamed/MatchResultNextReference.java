/*
 * Exposes Cursor2.next as a Kotlin one-argument function reference, shared through the INSTANCE
 * singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MatchResultNextReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, owner Cursor2, name "next" and a JVM signature returning kotlin.text.MatchResult,
     * with flags 0.
     */
    public static final MatchResultNextReference INSTANCE = new MatchResultNextReference(1, Cursor2.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object matchResult) {
        // The argument must be a Cursor2; any other type fails the cast with ClassCastException.
        return ((Cursor2)matchResult).next();
    }

    public MatchResultNextReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
