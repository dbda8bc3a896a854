/*
 * Ordering that delegates comparison, equality, hashing and text to a wrapped Comparator, so two
 * wrappers are equal exactly when their comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class WrappedComparator extends Ordering implements Serializable {
    /**
     * Must not be null, because compare, equals, hashCode and toString all call methods on it.
     */
    public final Comparator comparator;

    public WrappedComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WrappedComparator) {
            return this.comparator.equals(((WrappedComparator) obj).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
