package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Equality that allows nulls (as kotlin.jvm.internal.Intrinsics.areEqual). */
public final class Intrinsics2 {
    private Intrinsics2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
