/*
 * Wraps a ByteUtils.copy of the given bytes; the superclass gets false.
 */
package unnamed;

public final class ByteArrayWrapper extends BaseOptions {
    public final byte[] data;

    public ByteArrayWrapper(byte[] bArr) {
        super(false);
        this.data = ByteUtils.copy(bArr);
    }
}
