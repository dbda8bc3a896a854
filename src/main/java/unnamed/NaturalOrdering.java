/*
 * Orders objects with their own compareTo, through a single shared instance whose reverse is a
 * fixed singleton.
 */
package unnamed;

import java.io.Serializable;

// compares using natural order
public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering NATURAL;

    static {
        NATURAL = new NaturalOrdering();
    }

    @Override
    public Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override  // java.util.Comparator
    public int compare(Object first, Object second) {
        Comparable left = (Comparable)first;
        Comparable right = (Comparable)second;
        // The getClass calls throw NullPointerException for a null argument before compareTo runs.
        left.getClass();
        right.getClass();
        return left.compareTo(right);
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
