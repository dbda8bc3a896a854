/*
 * Static comparison helpers that hand every call straight to Kotlin's runtime: null-safe equality,
 * three-way comparison of ints and longs, and null-first comparison of Comparable values; nothing
 * is stored, so calls need no order.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Comparisons {
    private Comparisons() {
    }

    /**
     * True when both are null or a.equals(b) holds; equal and areEqual always agree.
     */
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Gives -1, 0 or 1; callers should test only the sign.
     */
    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareValues(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareValues(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
