/*
 * Holds two arbitrary objects and gives them null-safe equality, a hash built from both fields and
 * a brace-wrapped text form.
 */
package unnamed;

import java.util.Objects;

public final class Pair4 {
    public final Object first;
    public final Object second;

    public Pair4(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof Pair4)) {
            return false;
        }
        Pair4 other = (Pair4) o;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int hash1 = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        int hash2 = obj2 == null ? 0 : obj2.hashCode();
        // XOR makes the hash blind to order and zero when both fields hash alike: (a, b) and (b,
        // a) collide, and a pair of two equal strings hashes to 0.
        return hash1 ^ hash2;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
