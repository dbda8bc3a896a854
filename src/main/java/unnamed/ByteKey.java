/*
 * Builds a hash key from a byte array and an int seed. Two keys are equal only when their seeds
 * match and their arrays hold the same bytes. The hash XORs the array's hash with the seed.
 */
package unnamed;

import java.util.Arrays;

public final class ByteKey {
    public final byte[] data;
    public final int seed;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteKey) {
            ByteKey byteKey = (ByteKey) obj;
            if (byteKey.seed == this.seed) {
                return Arrays.equals(this.data, byteKey.data);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.data) ^ this.seed;
    }

    public ByteKey(byte[] bArr, int i) {
        this.data = ByteUtils.copy(bArr);
        this.seed = i;
    }
}
