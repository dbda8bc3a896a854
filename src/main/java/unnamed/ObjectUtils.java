/*
 * Static helpers that route equality and numeric comparison through Kotlin's Intrinsics, so every
 * equality method here answers alike: two nulls are equal, a null against a non-null is not, and
 * otherwise the first argument's equals decides. It also trims a throwable's stack trace to the
 * frames after a named class.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality and comparison helpers (Kotlin's Intrinsics under the project's names). */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * The nine two-argument methods from here through orDefault all return the same
     * Intrinsics.areEqual result, so calling one instead of another changes nothing.
     */
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean sameValue(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean orDefault(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Intrinsics.compare returns only -1, 0 or 1 rather than a difference, so it cannot overflow:
     * compare(Integer.MIN_VALUE, 1) gives -1.
     */
    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Drops the stack frames up to and including the last one of className. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // A value of -1 means no frame matched, and copying from last + 1 = 0 then keeps the whole
        // trace. For example, frames [A, X, B, X, C] with className X give last = 3 and leave [C].
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            // The loop does not stop at the first match, so the cut falls after the last frame of
            // className.
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
