package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Comparison helpers: null first, then natural order. */
public final class ComparableUtils {
    /** The variant's list of sizes (AppConfig.getSizes): this variant names none. */
    public static final int[] sizes = new int[0];

    private ComparableUtils() {
    }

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

    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareInts(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compareInts(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareKeys(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareKeys(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compareKeys(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareRanks(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareRanks(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compareRanks(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareStrings(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareStrings(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /** Null first, then natural order. */
    public static int compareStrings(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
