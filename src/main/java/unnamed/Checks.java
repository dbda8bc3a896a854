/*
 * Static state and argument checks, overflow failures and small list builders, most of them
 * forwarding to Kotlin's CollectionsKt. The overflow methods each throw one of two Kotlin
 * ArithmeticExceptions, for an index or a count past Int.MAX_VALUE. checkNotNull and
 * checkNonNegative return their argument when it passes, so a call can wrap an expression.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Argument and state checks, overflow failures and small list builders (after Kotlin's). */
public final class Checks {
    private Checks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * Throws the same count failure as throwCountOverflow, as throwTooLarge does.
     */
    public static void countOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * Throws the same index failure as throwIndexOverflow, as throwOverflow does.
     */
    public static void checkOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwTooLarge() {
        CollectionsKt.throwCountOverflow();
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The value follows the message: fail(7, "bad kind ") throws "bad kind 7".
     */
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Zero passes; -1 throws with no message.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Answers an empty list for null, otherwise a list holding just element.
     */
    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /**
     * Copies into a new ArrayList, so the result can grow and later changes to it leave the array
     * untouched.
     */
    public static <T> ArrayList<T> toMutableList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static IntRange indicesOf(Collection<?> collection) {
        // The range has start 0, end size-1 and step 1: a size of 3 gives 0..2, and an empty
        // collection gives end -1, below the start.
        return new IntRange(0, collection.size() - 1, 1);
    }

    public static IntRange indices(Collection<?> collection) {
        return indicesOf(collection);
    }
}
