/*
 * Final payload type that passes kind, flags, count and data straight to the HashedPayload
 * constructor.
 */
package unnamed;

public final class ByteSequence extends HashedPayload {
    public ByteSequence(byte kind, byte flags, int count, byte[] data) {
        super(kind, flags, count, data);
    }
}
