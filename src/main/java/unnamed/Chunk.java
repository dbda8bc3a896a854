/*
 * Holds a timestamp together with a byte array and an offset into it, all assigned once in the
 * constructor.
 */
package unnamed;

public final class Chunk {
    public final long timestamp;
    public final byte[] data;
    public final int offset;

    public Chunk(long timestamp, byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
        this.timestamp = timestamp;
    }
}
