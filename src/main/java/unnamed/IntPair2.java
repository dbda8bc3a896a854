/*
 * An immutable pair of ints with value equality on both fields.
 */
package unnamed;

public final class IntPair2 {
    public final int first;
    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
           return true;
        }
        if (obj instanceof IntPair2) {
            IntPair2 intPair = (IntPair2) obj;
            if (first == intPair.first) {
                return second == intPair.second;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal pairs hash alike. For example, (1, 2) gives (16337 + 1) * 31 + 2 = 506480.
        return (16337 + first) * 31 + second;
    }
}
