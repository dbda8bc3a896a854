/*
 * Kotlin function reference whose invoke accepts a string equal to video, audio or container, and
 * otherwise defers to UpnpSource.typeFilter. The result is a boxed Boolean, and typeFilter is
 * consulted only when none of the three literals match.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FilterFunction extends FunctionReferenceImpl implements Function1 {
    public FilterFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        return Intrinsics.areEqual(s, "video") || Intrinsics.areEqual(s, "audio") || Intrinsics.areEqual(s, "container") || UpnpSource.typeFilter.matches(s);
    }
}
