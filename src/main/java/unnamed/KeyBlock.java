/*
 * Holds a key array and an IV array for a parent KeyContext. They are either split from one buffer
 * at offset 32 or copied from two separate arrays.
 */
package unnamed;

public final class KeyBlock extends ObjectHolder {
    public final byte[] keyBytes;
    public final byte[] ivBytes;

    public KeyBlock(KeyContext parent, byte[] bytes) {
        super(parent, false);
        // Bytes 0–31 become the key and every byte from 32 to the end becomes the IV.
        this.keyBytes = ByteUtils.copyRange(0, bytes, 32);
        this.ivBytes = ByteUtils.copyRange(32, bytes, bytes.length);
    }

    public KeyBlock(KeyContext parent, byte[] keyBytes, byte[] ivBytes) {
        super(parent, false);
        this.keyBytes = ByteUtils.copyOf(keyBytes);
        this.ivBytes = ByteUtils.copyOf(ivBytes);
    }
}
