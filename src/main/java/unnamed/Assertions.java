/*
 * Precondition helpers that each return quietly or throw at once. The ones that take a reference
 * or an index hand it back, so the check can sit inside an expression.
 */
package unnamed;

import java.util.Objects;

/**
 * Argument and state checks of the media code; each throws when its condition fails.
 */
public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static int checkIndex(int index, int size) {
        // Valid indices run from 0 to size - 1: with size 3, indices 0 to 2 pass while -1 and 3
        // throw, and size 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /**
     * The comparison is null-safe: two nulls are equal, and a null and a non-null are not.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** checkArgument. */
    public static void f(boolean expression) {
        checkArgument(expression);
    }

    /** checkState. */
    public static void h(boolean expression) {
        checkState(expression);
    }

    /** A reference that must be set by now (checkStateNotNull). */
    public static <T> T i(T reference) {
        // Unlike checkNotNull, a null here counts as bad state, so it throws IllegalStateException
        // rather than NullPointerException.
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** checkNotNull with a message. */
    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing again.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
