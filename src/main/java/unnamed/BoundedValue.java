/*
 * Pairs a KeySizeInfo with an IntArrayKey domain, exposing the value's modulus, the domain as
 * config, and a bit size scaled by the domain's last entry; equality and hashing cover both
 * fields.
 */
package unnamed;

import java.math.BigInteger;

public final class BoundedValue implements ConfigProvider2 {
    public final KeySizeInfo value;
    public final IntArrayKey domain;

    public BoundedValue(final KeySizeInfo value, final IntArrayKey domain) {
        this.value = value;
        this.domain = domain;
    }

    @Override
    public final int getBitSize() {
        // The domain must have at least one entry; for example 160 bits with a last entry of 3
        // gives 480.
        return this.value.getBitSize() * this.domain.values[this.domain.values.length - 1];
    }

    @Override
    public final BigInteger getModulus() {
        return this.value.getModulus();
    }

    @Override
    public final IntArrayKey getConfig() {
        return this.domain;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof BoundedValue && this.value.equals(((BoundedValue) o).value) && this.domain.equals(((BoundedValue) o).domain));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() ^ Integer.rotateLeft(ByteUtils.arrayHash(this.domain.values), 16);
    }
}
