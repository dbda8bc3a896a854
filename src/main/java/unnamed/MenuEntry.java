/*
 * An immutable triple compared by value. equals and hashCode both use all three fields through
 * Objects, so any field may be null and two entries with equal parts behave as the same map key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/** Three values held together (first, second, third). */
public class MenuEntry<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public MenuEntry(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type arguments are erased at run time, so only the three values decide equality,
        // whatever types the two entries were declared with.
        if (!(other instanceof MenuEntry)) {
            return false;
        }
        MenuEntry<?, ?, ?> o = (MenuEntry<?, ?, ?>) other;
        return Objects.equals(this.first, o.first) && Objects.equals(this.second, o.second) && Objects.equals(this.third, o.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.first, this.second, this.third);
    }

    @Override
    public String toString() {
        // A null field prints as "null", so the entry (1, null, "x") gives (1, null, x).
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
