/*
 * Wraps a BigInteger as a KeySizeInfo whose modulus is that value, with equality and hashing
 * delegated to it so two wrappers of equal numbers compare equal.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerValue implements KeySizeInfo {
    public final BigInteger value;

    public BigIntegerValue(BigInteger value) {
        this.value = value;
    }

    @Override
    public final int getBitSize() {
        // Reports a fixed bit size of one whatever the wrapped value is.
        return 0x00000001;
    }

    @Override
    public final BigInteger getModulus() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BigIntegerValue)) return false;
        BigIntegerValue other = (BigIntegerValue) obj;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
