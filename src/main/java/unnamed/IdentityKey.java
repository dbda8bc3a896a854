/*
 * Wraps a value so that equality uses reference identity: two keys are equal only when they hold
 * the same reference. The hash comes from System.identityHashCode, so keys holding null are equal.
 */
package unnamed;

public final class IdentityKey<L> {
    public final L value;
    public IdentityKey(Object value) { this.value = (L) value; }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IdentityKey) {
                IdentityKey input = (IdentityKey)object;
                if (this.value != input.value) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.value) * 31 + 1520230490;
    }
}
