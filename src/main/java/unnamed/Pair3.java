/*
 * Immutable pair with value equality: equals compares both slots null-safely and hashCode mixes
 * them the same way, so pairs can serve as map keys.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/** Immutable pair of values. */
public final class Pair3<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair3(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair3)) {
            return false;
        }
        Pair3<?, ?> pair = (Pair3<?, ?>) other;
        // Declared type parameters are not checked, only the held values.
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null counts as 0; hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
