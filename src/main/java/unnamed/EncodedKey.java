/*
 * Holds encoded key bytes that are set after construction and hands them out through
 * ByteUtils.copy.
 */
package unnamed;

public final class EncodedKey extends HashHolder {
    public byte[] encodedBytes;

    public final byte[] getEncoded() {
        return ByteUtils.copy(this.encodedBytes);
    }

    public EncodedKey(BufferSpec bufferSpec) {
        super(bufferSpec);
    }
}
