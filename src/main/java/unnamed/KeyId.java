/*
 * Wraps a raw key ID so it can serve as a map key by content: equals and hashCode compare the
 * array's bytes. The array is stored without copying.
 */
package unnamed;

import java.util.Arrays;

public final class KeyId {
    public final byte[] kid;

    public KeyId(byte[] kid) { this.kid = kid; }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyId)) return false;
        return Arrays.equals(this.kid, ((KeyId) o).kid);
    }

    @Override public final int hashCode() { return Arrays.hashCode(this.kid); }
}
